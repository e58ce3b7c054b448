package com.tormeria.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the step service; written as the AIDL compiler generates it.
 */
public interface IStepListener extends IInterface {
    void onStepChange(int time, int step) throws RemoteException;

    /**
     * A Binder implementation of the {@code IStepListener} interface.
     */
    abstract class Stub extends Binder implements IStepListener {
        private static final String DESCRIPTOR = "com.tormeria.module.step.IStepListener";
        static final int TRANSACTION_onStepChange = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IStepListener interface,
         * generating a proxy if needed.
         */
        public static IStepListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IStepListener))) {
                return ((IStepListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int
            flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStepChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onStepChange(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sets the implementation the proxy falls back to when a remote
         * transaction is not handled. May only be set once.
         */
        public static boolean setDefaultImpl(IStepListener impl) {
            if (IStepListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                IStepListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation of {@link IStepListener}
         */
        public static IStepListener getDefaultImpl() {
            return IStepListener.Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IStepListener {
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public static IStepListener sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStepChange(int time, int step) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time);
                    _data.writeInt(step);
                    boolean _status = mRemote.transact(TRANSACTION_onStepChange, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStepChange(time, step);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    class Default implements IStepListener {
        @Override
        public void onStepChange(int time, int step) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

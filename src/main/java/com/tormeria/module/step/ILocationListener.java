package com.tormeria.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the step service; written as the AIDL compiler generates it.
 */
public interface ILocationListener extends IInterface {
    void onLocationChange(int time, LocationEntity location) throws RemoteException;

    /**
     * A Binder implementation of the {@code ILocationListener} interface.
     */
    abstract class Stub extends Binder implements ILocationListener {
        private static final String DESCRIPTOR = "com.tormeria.module.step.ILocationListener";
        static final int TRANSACTION_onLocationChange = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ILocationListener interface,
         * generating a proxy if needed.
         */
        public static ILocationListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocationListener))) {
                return ((ILocationListener) iin);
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
                case TRANSACTION_onLocationChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    LocationEntity _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = LocationEntity.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onLocationChange(_arg0, _arg1);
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
        public static boolean setDefaultImpl(ILocationListener impl) {
            if (ILocationListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ILocationListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation of {@link ILocationListener}
         */
        public static ILocationListener getDefaultImpl() {
            return ILocationListener.Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements ILocationListener {
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public static ILocationListener sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onLocationChange(int time, LocationEntity location) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time);
                    if ((location != null)) {
                        _data.writeInt(1);
                        location.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_onLocationChange, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onLocationChange(time, location);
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
    class Default implements ILocationListener {
        @Override
        public void onLocationChange(int time, LocationEntity location) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

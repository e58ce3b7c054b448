/*
 * Defines a Binder interface with two calls, startStep and startLocation, each passing a listener
 * object across processes. On the caller side, Stub.asInterface returns the service object itself
 * when it lives in the same process. Otherwise it returns a Proxy that writes the interface token
 * and the listener's binder into a Parcel and sends them with a transaction code. On the service
 * side, Stub.onTransact checks the token, turns the received binder back into a listener and
 * invokes the matching method on the subclass. If a remote transact returns false, Proxy forwards
 * the call to an implementation installed once through setDefaultImpl.
 */
package com.tormeria.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISportInterface extends IInterface {
    void startStep(IStepListener listener) throws RemoteException;

    void startLocation(ILocationListener listener) throws RemoteException;

    /**
     * A Binder implementation of the {@code ISportInterface} interface.
     */
    abstract class Stub extends Binder implements ISportInterface {
        /**
         * Proxy writes this token and onTransact checks it with enforceInterface, so both ends
         * must hold the identical string or every call fails.
         */
        private static final String DESCRIPTOR = "com.tormeria.module.step.ISportInterface";
        /**
         * Proxy and onTransact must agree on these codes, so a new method needs a new code rather
         * than a renumbering of these two.
         */
        static final int TRANSACTION_startStep = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startLocation = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it and same-process callers skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISportInterface interface,
         * generating a proxy if needed.
         */
        public static ISportInterface asInterface(IBinder obj) {
            // A null binder, as when no service is connected, gives a null interface rather than a
            // Proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISportInterface))) {
                return ((ISportInterface) iin);
            }
            // The binder is remote or registered under another descriptor, so every call must go
            // through transact.
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int
            flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries with DESCRIPTOR, the same string the Proxy's
                // getInterfaceDescriptor returns.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startStep: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR, so
                    // startStep never runs for a foreign interface.
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder, which the Proxy writes for a null listener, arrives here as a
                    // null listener, because asInterface returns null for it.
                    this.startStep(
                        IStepListener.Stub.asInterface(data.readStrongBinder()));
                    // Marks success so the Proxy's readException returns normally; an exception
                    // thrown by startStep instead propagates out of onTransact.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startLocation(
                        ILocationListener.Stub.asInterface(
                            data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sets the implementation the proxy falls back to when a remote
         * transaction is not handled. May only be set once.
         */
        public static boolean setDefaultImpl(ISportInterface impl) {
            // The default lives in one static field on Proxy. Once that field is set, any further
            // call throws, whether impl is null or not. Before it is set, a null impl returns
            // false and stores nothing.
            if (ISportInterface.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ISportInterface.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the default implementation of {@link ISportInterface}
         */
        public static ISportInterface getDefaultImpl() {
            return ISportInterface.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISportInterface {
            /**
             * Wraps the given remote binder.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Static, so one fallback serves every Proxy instance; it is written only through
             * setDefaultImpl.
             */
            public static ISportInterface sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startStep(IStepListener listener) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the service side turns back
                    // into a null listener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // Flag 0 makes this a blocking two-way call: the thread waits until the
                    // service has written its reply.
                    boolean _status = mRemote.transact(TRANSACTION_startStep, _data, _reply, 0);
                    // False means the remote side did not handle the code. In that case the
                    // installed default, if any, runs with the same listener and the reply Parcel
                    // is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startStep(listener);
                        return;
                    }
                    // Rethrows in this process any exception that the service side wrote into the
                    // reply; after writeNoException it returns quietly.
                    _reply.readException();
                } finally {
                    // Both Parcels come from a pool through obtain and are returned on every path,
                    // including the early return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as startStep, differing only in the transaction code and the
             * listener type.
             */
            @Override
            public void startLocation(ILocationListener listener) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status = mRemote.transact(TRANSACTION_startLocation, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startLocation(listener);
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
     * Both calls do nothing and asBinder returns null.
     */
    class Default implements ISportInterface {
        @Override
        public void startStep(IStepListener listener) throws RemoteException {
        }

        @Override
        public void startLocation(ILocationListener listener) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}

/*
 * A Binder interface with a single boolean query, in the standard AIDL stub and proxy form.
 * InterceptorStub is the receiving side: it answers transaction 1 by calling shouldIntercept and
 * writing the result as an int. InterceptorProxy is the calling side: it writes the interface
 * token, sends transaction 1 and reads the result back. Both sides must use the same descriptor
 * string, or enforceInterface rejects the call.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteBooleanSource extends IInterface {
    boolean shouldIntercept() throws RemoteException;

    public abstract class InterceptorStub extends Binder implements RemoteBooleanSource {
        public InterceptorStub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
        }

        public static RemoteBooleanSource asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iin = b.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
            // In the same process the stub is returned as is; for a remote binder, a proxy
            // marshals each call through transact.
            return (iin == null || !(iin instanceof RemoteBooleanSource)) ? new InterceptorProxy(b) : (RemoteBooleanSource) iin;
        }

        public static RemoteBooleanSource getDefaultImpl() {
            return InterceptorProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only method. The reply carries the no-exception header first, then 1
            // for true or 0 for false, which is the order the proxy reads them in.
            if (code == 1) {
                data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                boolean _result = shouldIntercept();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                return true;
            }
        }

        public static class InterceptorProxy implements RemoteBooleanSource {
            /**
             * An optional static fallback, used only when transact reports that the remote did not
             * handle the call.
             */
            public static RemoteBooleanSource defaultImpl;
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean shouldIntercept() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                    // If transact returns false and no default is set, the reply is read anyway.
                    if (!this.remote.transact(1, _data, _reply, 0) && InterceptorStub.getDefaultImpl() != null) {
                        return InterceptorStub.getDefaultImpl().shouldIntercept();
                    }
                    // readException rethrows any exception the remote side wrote; after that, any
                    // non-zero int means true.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool on every path, including exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public InterceptorProxy(IBinder remote) {
                this.remote = remote;
            }
        }
    }
}

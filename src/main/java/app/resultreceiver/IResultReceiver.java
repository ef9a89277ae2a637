/*
 * Defines the binder contract for passing a result code and an optional Bundle back to a receiver.
 * Stub is the receiving side, which unpacks transactions; Proxy only holds a remote binder and
 * returns it from asBinder. ResultReceiverParcel relies on this descriptor to pick between the
 * local object and a Proxy.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static abstract class Stub extends Binder implements IResultReceiver {
        public static final int TRANSACTION_receiveResult;

        static {
            TRANSACTION_receiveResult = 0;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 delivers a result; the other handled code replies with the descriptor string
            // only, and every other code goes to Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            // The result code is read first, then an int flag whose non-zero value means a Bundle
            // follows; the cast means the stub must be a LocalStub.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            ((ResultReceiverParcel.LocalStub) this).receiveResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }

        /**
         * Registering the descriptor lets queryLocalInterface return this object to callers in the
         * same process instead of a proxy.
         */
        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static class Proxy implements IResultReceiver {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder remote) {
                this.remote = remote;
            }
        }
    }
}

/*
 * Wraps a result callback so it can travel through a Parcel. The sending side writes a binder for
 * its lazily created LocalStub, and calls to it end in onReceiveResult. The reading side rebuilds
 * the receiver from that binder, using the local object when it shares the process and a Proxy
 * otherwise.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so the receiver is restored from the
     * written binder.
     */
    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Parcelable.Creator() {
        @Override
        public Object[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ResultReceiverParcel(parcel);
        }
    };
    public IResultReceiver receiver;

    /**
     * Empty hook that subclasses override; LocalStub forwards every delivered result here.
     */
    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Locking ensures that concurrent writes share one LocalStub instead of each creating its
        // own.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public class LocalStub extends IResultReceiver.Stub {
        public LocalStub() {
        }

        public void receiveResult(int resultCode, Bundle bundle) {
            ResultReceiverParcel.this.onReceiveResult(resultCode, bundle);
        }
    }

    /**
     * A null binder leaves receiver null; otherwise a local IResultReceiver from the same process
     * is used directly, and any other binder is wrapped in a Proxy.
     */
    public ResultReceiverParcel(Parcel parcel) {
        IResultReceiver iResultReceiver;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // Touches the stub class so that it is initialised before use.
        int code = IResultReceiver.Stub.TRANSACTION_receiveResult;
        if (readStrongBinder == null) {
            iResultReceiver = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            iResultReceiver = (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) ? new IResultReceiver.Stub.Proxy(readStrongBinder) : (IResultReceiver) queryLocalInterface;
        }
        this.receiver = iResultReceiver;
    }
}

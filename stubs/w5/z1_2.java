// Stand-in for the ad SDK's client proxy of IOutOfContextTesterCreator (play-services-ads is not
// here): it wraps the remote binder.
package w5;

import android.os.IBinder;
import android.os.IInterface;

public class z1_2 implements IInterface {
    private final IBinder remote;

    public z1_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

// Stand-in for the ad SDK's client proxy of IAdManagerCreator (play-services-ads is not here): it
// wraps the remote binder.
package ads;

import android.os.IBinder;
import android.os.IInterface;

public class AdManagerCreator implements IInterface {
    private final IBinder remote;

    public AdManagerCreator(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

// Stand-in for the ad SDK's internal intent launcher of ad click-throughs: starts the launch
// info's intent from the context.
package adlauncher;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class IntentLauncher {
    public static boolean launch(Context context, AdOverlayInfoParcel.LaunchInfo launchInfo, Object listener, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

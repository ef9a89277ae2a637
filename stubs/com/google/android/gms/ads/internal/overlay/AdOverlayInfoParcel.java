// Stand-in for the ad SDK's internal AdOverlayInfoParcel, what an ad overlay is opened with:
// p overlay type, h the ad's web view (null for a plain click-through), g the click listener,
// D the event listener, i the host (zzi gives its activity), f the launch info, n the launch
// listener, r the SDK version info (zzd: use the client jar).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public int p;
    public Object h;
    public ClickListener g;
    public EventListener D;
    public Host i;
    public LaunchInfo f;
    public Object n;
    public VersionInfo r = new VersionInfo();

    public interface ClickListener {
        void onAdClicked();
    }

    public interface EventListener {
        void zzr();
    }

    public interface Host {
        Activity zzi();
    }

    public static class LaunchInfo {
        public boolean preferActivityContext;
        public Intent launchExtra;
    }

    public static class VersionInfo {
        public boolean zzd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(p);
        dest.writeInt(r.zzd ? 1 : 0);
    }
}

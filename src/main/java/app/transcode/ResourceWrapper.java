/*
 * One object that fills several roles, each of which casts payload to its own type. It is a Glide
 * transcoder over a Resources, an ads initialization status, and a handler that maps overlay event
 * codes to reports on an OverlayEventReporter. kind only changes what toString returns.
 */
package app.transcode;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.widget.v;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzfmb;
import com.google.android.gms.internal.ads.zzfmc;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import w5.ClientConfig;
import w5.DefaultAdapterStatus;

import x5.OverlayEventReporter;

public class ResourceWrapper implements InitializationStatus, ResourceTranscoder, zzfmc {
    public Object payload;
    public final int kind;

    public ResourceWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }


    /**
     * Casts payload to Resources, so this works only for instances built with a Resources payload.
     */
    public Resource transcode(Resource resource, Options options) {
        return LazyBitmapDrawableResource.obtain((Resources) this.payload, resource);
    }

    /**
     * Returns one fixed adapter entry, whatever the payload is.
     */
    @Override
    public Map getAdapterStatusMap() {
        Map resultMap = new HashMap();	// 定义并初始化Map对象
        resultMap.put("com.google.android.gms.ads.MobileAds",new DefaultAdapterStatus());
        return resultMap;
    }

    @Override
    public void zza(zzfmb zzfmb) {
        OverlayEventReporter eventBus = (OverlayEventReporter)payload;
        Objects.requireNonNull(eventBus);

        // The token is copied only when the event carries a non-empty one and the config flag is
        // false.
        if (!TextUtils.isEmpty(zzfmb.zzb()) && !(Boolean)ClientConfig.instance.flags.zzb(zzbar.zzjD)) {
            eventBus.sessionToken = zzfmb.zzb();
        }

        // 8157 clears the session without any report. 8160 to 8162 report a failed open with the
        // code as the error parameter, so 8161 gives error=8161.
        switch (zzfmb.zza()) {
            case 8152:
                eventBus.reportEvent("onLMDOverlayOpened");
                break;
            case 8153:
                eventBus.reportEvent("onLMDOverlayClicked");
                break;
            case 8155:
                eventBus.reportEvent("onLMDOverlayClose");
                break;
            case 8157:
                eventBus.sessionToken = null;
                eventBus.session = null;
                eventBus.overlayOpen = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                Map<String, String> params = new HashMap();
                params.put("error", String.valueOf(zzfmb.zza()));
                eventBus.reportEventWithParams("onLMDOverlayFailedToOpen", params);
            default:
                break;
        }

    }

    public String toString() {
        // Only kind 4 builds a string from payload, which must then be a String.
        switch(this.kind) {
            default:
                return super.toString();
            case 4:
                return v.h(new StringBuilder(), (String) payload, "");
        }
    }

    /**
     * Sets kind 0, so toString falls back to the default.
     */
    public ResourceWrapper(Resources payload) {
        this.kind = 0;
        this.payload = payload;
    }

}

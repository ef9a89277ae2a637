/*
 * Static helpers for promoter features: an isEnabled flag read from ConfigManager, a one-time
 * init, and two readers of the consent SDK's status. init writes update-check preferences, may
 * start DownloadService and may show an update dialog. It is guarded by a static flag, so repeat
 * calls in the same process do nothing. The consent readers swallow failures and fall back to
 * status 0 or false.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.internal.consent_sdk.zzc;

import app.audio.AudioMuteState;
import app.device.ConfigManager;
import app.dialog.UpdateDialogHelper;

import consent.ConsentManager;
import consent2.ConsentInfo;

import util.ListUtils;
import util.Logger;

import prefs.PrefsStore;
import app.prefs.PromoConfig;

import constants.Constants;

import lib.commons.utils.AppContext;

import ltd.sd.common.core.service.DownloadService;

import org.json.JSONObject;

import galdator.hd.camera.R;

import java.util.Objects;

public class PromoterHelper {
    public static boolean initialized = false;
    public static AppContext.Callback<Boolean> consentCallback;

    public static boolean isEnabled() {
        return ConfigManager.getInstance().getBoolean(Constants.promoterKey, false);
    }

    public static void init(Activity activity) {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so init is not retried in this process even if a later
        // step throws, such as the build_time check.
        initialized = true;
        String string = Constants.serverUrl;
        Context applicationContext = activity.getApplicationContext();
        AudioMuteState.voiceMuted = false;
        PromoConfig promoConfig = AudioMuteState.settingsHolder;
        // server_url is written only when Constants.serverUrl is non-empty, while request_version
        // is set to 2 and extends_request_data cleared on every first init.
        if (!string.equals("")) {
            PrefsStore.getPrefs(applicationContext).edit().putString("server_url", string).apply();
        }
        PrefsStore.getPrefs(applicationContext).edit().putInt("request_version", 2).apply();
        PrefsStore.getPrefs(applicationContext).edit().putString("extends_request_data", null).apply();
        AudioMuteState.enabled = false;
        boolean z = false;
        try {
            // A stored non-zero app_version_code is reset to 0 and sets z, which forces the
            // DownloadService start below regardless of the interval.
            if (PrefsStore.getPrefs(applicationContext).getInt("app_version_code", 0) != 0) {
                PrefsStore.getPrefs(applicationContext).edit().putInt("app_version_code", 0).apply();
                z = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long j = PrefsStore.getPrefs(applicationContext).getLong("last_post_time", 0L);
            int i = PrefsStore.getPrefs(applicationContext).getInt("update_interval", 5);
            // The service starts once update_interval days have passed since last_post_time; with
            // the default 5 days and last post T, it starts when now exceeds T + 432,000,000 ms,
            // and a missing last_post_time of 0 lets any current time qualify.
            if ((currentTimeMillis - (j + (((long) i) * 86400000))) > 0 || z) {
                applicationContext.startService(new Intent(applicationContext, DownloadService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A build_time of 0 throws here, after the download step has already run.
        int i2 = applicationContext.getResources().getInteger(R.integer.build_time);
        if (i2 == 0) {
            throw new IllegalArgumentException("Please set build_time in app build.gradle.");
        }
        UpdateDialogHelper updateDialogHelper = new UpdateDialogHelper();
        boolean isDebugCondition = AudioMuteState.enabled;
        int i3 = PrefsStore.getPrefs(activity).getInt("update_later_count", 0);
        // At counts 0 and 6 the stored update info is checked and the method returns without
        // counting. Other counts below 7 are incremented, so 1 to 5 step up to 6, and 7 or more
        // stays as it is.
        if (i3 == 0 || i3 == 6) {
            String string2 = PrefsStore.getPrefs(activity).getString("updateinfoCode", "");
            if (string2 == null || string2.equals("")) {
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(string2);
                // The update info is used on SDK 30 or higher, where the installed check is
                // skipped by short-circuit, or when its package is not installed. Only types 1 and
                // 3 with an update_ver above the stored update_version show the dialog.
                if (Build.VERSION.SDK_INT >= 30 || !ListUtils.isAppInstalled(activity, jSONObject.getString("package"))) {
                    int optInt = jSONObject.getInt("type");
                    if (optInt == 1 || optInt == 3) {
                        int optInt2 = jSONObject.getInt("update_ver");
                        if (optInt2 > PrefsStore.getPrefs(activity).getInt("update_version", 0)) {
                            updateDialogHelper.showUpdateDialog(activity, jSONObject.optString("url_market"), jSONObject.optString("title"), jSONObject.optString("info"), optInt2, isDebugCondition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } catch (Throwable th) {
                Logger.getInstance().logException(th);
                return;
            }
        }
        if (i3 < 7) {
            PrefsStore.setUpdateLaterCount(activity, i3 + 1);
        }
    }

    /** The consent status of the consent information (0 when it cannot be read). */
    public static int loadState(Context context) {
        try {
            ConsentInfo info = zzc.zza(context).zzb();
            return info != null ? info.getConsentStatus() : 0;
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    /**
     * Consent counts as given only for status 1 or 3; any other status, a null ConsentInfo or a
     * read error gives false.
     */
    public static boolean isConsentGiven(Context context) {
        try {
            boolean allowCollectData = false;
            Objects.requireNonNull(ConsentManager.getInstance());
            try {
                ConsentInfo zzb = zzc.zza(context).zzb();
                int consentStatus = zzb != null ? zzb.getConsentStatus() : 0;
                if (consentStatus == 1 || consentStatus == 3) {
                    allowCollectData = true;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return allowCollectData;
        } catch (Exception e) {
            Logger.error("PromoterHelper", "isAllowCollectData", e, true);
            return false;
        }
    }

}

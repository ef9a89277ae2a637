/*
 * Keeps the type strings that loaders compare with AdSource.type. It also logs an ad's paid value
 * to Firebase Analytics as an ad_paid event, with its unit, response, format and placement.
 */
package ads.admob.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import o5.h_2;

/** Ad types of the ad network's units, as the request lists and their loaders name them; paid-event log. */
public final class AdEventLogger {
    public static final String BANNER = "admob_banner";
    public static final String NATIVE_BANNER = "admob_native_banner";
    public static final String NATIVE = "admob_native";
    public static final String INTERSTITIAL = "admob_interstitial";
    public static final String VIDEO = "admob_video";
    public static final String OPEN = "admob_open";
    public static final String PAID_EVENT = "ad_paid";

    private AdEventLogger() {
    }

    public static void logPaidEvent(Context context, h_2 adValue, String adUnitId, String responseId, String adFormat, String eventTag) {
        // Without a context or an ad value, nothing is logged.
        if (context == null || adValue == null) {
            return;
        }
        Bundle params = new Bundle();
        // Divides the micros by one million, so 1500000 is logged as 1.5.
        params.putDouble("value", adValue.valueMicros / 1_000_000.0);
        params.putString("currency", adValue.currencyCode);
        params.putInt("precision", adValue.precisionType);
        params.putString("ad_unit_id", adUnitId);
        params.putString("response_id", responseId);
        params.putString("ad_format", adFormat);
        // The caller's event tag is sent as the placement.
        params.putString("placement", eventTag);
        FirebaseAnalytics.getInstance(context).logEvent(PAID_EVENT, params);
    }
}

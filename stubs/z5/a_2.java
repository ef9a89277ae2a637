// Stand-in for the ad SDK's InterstitialAd. load answers on the main looper (an empty unit id fails
// as an invalid request). show reports shown, impression and a paid event of zero value on the main
// looper; the ad then stays up until close(), where the user would close it.
package z5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

import java.util.UUID;

import o5.h_2;
import o5.m_2;
import o5.q_2;

public class a_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback contentCallback;
    private q_2 paidListener;
    private boolean shown;
    private boolean showing;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(UUID.randomUUID().toString());
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        // No request is ever made in this stub, so any non-empty unit id loads, unlike the SDK,
        // where a load can fail for no fill or network errors.
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new m_2(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new a_2(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(q_2 listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (shown || activity == null || activity.isFinishing()) {
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShowFullScreenContent(shown ? "The ad has already been shown." : "The activity is finishing.");
                }
                return;
            }
            shown = true;
            showing = true;
            if (contentCallback != null) {
                contentCallback.onAdShowedFullScreenContent();
                contentCallback.onAdImpression();
            }
            if (paidListener != null) {
                // The paid event here always carries zero micros in USD, unlike the SDK, which
                // reports the ad's estimated value.
                paidListener.a(new h_2(0, "USD", 0L));
            }
        });
    }

    public boolean isShowing() {
        return showing;
    }

    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}

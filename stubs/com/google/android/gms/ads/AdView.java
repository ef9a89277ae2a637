// Stand-in for the ad SDK's AdView (banner and native ad container). loadAd throws without an ad
// size, as the SDK does, and answers on the main looper: an empty unit id fails as an invalid
// request, any other loads as a test ad would (no content of its own; views added by the app stay).
// Attached to a window it records an impression and a paid event of zero value; a click opens and
// closes like an ad overlay.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.UUID;

import o5.d_2;
import o5.h_2;
import o5.m_2;
import o5.q_2;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private d_2 adListener;
    private q_2 paidListener;
    private ResponseInfo responseInfo;
    private boolean impressionRecorded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(q_2 listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loadAd is called.");
        }
        handler.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new m_2(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
                return;
            }
            responseInfo = new ResponseInfo(UUID.randomUUID().toString());
            impressionRecorded = false;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                recordImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null) {
            handler.post(this::recordImpression);
        }
    }

    private void recordImpression() {
        if (destroyed || impressionRecorded || responseInfo == null) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.a(new h_2(0, "USD", 0L));
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        d_2 listener = adListener;
        if (!destroyed && responseInfo != null && listener != null) {
            // the app may destroy this view from onAdClicked; the overlay still opens and closes
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdClosed();
        }
        return handled;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        adListener = null;
        paidListener = null;
    }
}

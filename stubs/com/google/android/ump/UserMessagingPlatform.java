// Stand-in for the consent SDK's UserMessagingPlatform.loadConsentForm: on the main looper, a form
// when the last update offered one, else a load failure.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzc;

import consent2.ConsentFormListener;
import consent2.FormError;
import consent2.LoadSuccessListener;

public final class UserMessagingPlatform {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UserMessagingPlatform() {
    }

    public static void loadConsentForm(Context context, LoadSuccessListener successListener, ConsentFormListener failureListener) {
        handler.post(() -> {
            zzc holder = zzc.zza(context);
            if (holder.zzb().isConsentFormAvailable()) {
                successListener.onConsentFormLoadSuccess(holder.newForm());
            } else {
                failureListener.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }
}

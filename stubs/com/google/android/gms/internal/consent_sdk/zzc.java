// Stand-in for the consent SDK's internal holder of the app's consent information
// (zza(context).zzb()). No network: an update answers on the main looper with the status the
// region gives (setStatusAfterUpdate, not required by default) and whether a form is offered;
// a shown form is closed by the user at once and the status becomes obtained, as after any choice.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent2.ConsentForm;
import consent2.ConsentInfo;
import consent2.FormError;

public final class zzc {
    private static zzc instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Information information = new Information();
    private int statusAfterUpdate = ConsentInfo.NOT_REQUIRED;
    private boolean formOffered;
    private FormError updateError;

    private zzc() {
    }

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public ConsentInfo zzb() {
        return information;
    }

    public void setStatusAfterUpdate(int status, boolean formOffered, FormError error) {
        this.statusAfterUpdate = status;
        this.formOffered = formOffered;
        this.updateError = error;
    }

    public void reset() {
        information.status = ConsentInfo.UNKNOWN;
        information.formAvailable = false;
        statusAfterUpdate = ConsentInfo.NOT_REQUIRED;
        formOffered = false;
        updateError = null;
    }


    final class Information implements ConsentInfo {
        int status = UNKNOWN;
        boolean formAvailable;

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formAvailable;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, m8.d_2 params, UpdateSuccessListener successListener, UpdateFailureListener failureListener) {
            handler.post(() -> {
                if (updateError != null) {
                    failureListener.onConsentInfoUpdateFailure(updateError);
                    return;
                }
                status = statusAfterUpdate;
                formAvailable = formOffered;
                successListener.onConsentInfoUpdateSuccess();
            });
        }
    }

    public ConsentForm newForm() {
        return (activity, listener) -> handler.post(() -> {
            information.status = ConsentInfo.OBTAINED;
            if (listener != null) {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}

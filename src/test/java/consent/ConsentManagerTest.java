/*
 * Robolectric tests that run the consent update the splash screen starts, then check the state
 * left in ConsentManager, PromoterHelper and LogFiles. Each test sets the update's outcome
 * beforehand on the backend from zzc.zza(activity). setUp resets that backend, clears the shared
 * manager's form and turns the promoter flag on. preloadConsent wires the success and failure
 * listeners and idles the main looper so their callbacks finish before any assertion.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.device.ConfigManager;
import app.promo.PromoFormCallback;
import app.promo.PromoterHelper;
import consent2.ConsentInfo;
import consent2.FormError;
import lib.commons.utils.AppContext;
import logs.LogFiles;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private Activity activity;
    private ConsentManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        zzc.zza(activity).reset();
        manager = ConsentManager.getInstance();
        // ConsentManager is a singleton, so a form left by an earlier test is cleared here.
        manager.consentForm = null;
        ConfigManager.getInstance().putBoolean(constants.Constants.promoterKey, true, true);
    }

    // What SplashActivity.preloadConsent does.
    private PromoFormCallback preloadConsent() {
        PromoFormCallback callback = new PromoFormCallback(activity);
        manager.formCallback = callback;
        m8.d_2.a_2 builder = new m8.d_2.a_2();
        builder.a = false;
        // The information object comes from the same backend whose post-update status the test
        // set.
        manager.consentInformation = zzc.zza(activity).zzb();
        manager.consentInformation.requestConsentInfoUpdate(activity, new m8.d_2(builder),
                new ConsentUpdateSuccessListener(manager, activity, callback),
                new ConsentUpdateFailureListener(manager, activity, callback));
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    @Test
    public void requiredConsentHoldsAdsBackUntilTheFormIsAnswered() {
        // the loaded form turns the prompt on
        ConfigManager.getInstance().putBoolean(constants.Constants.promoterKey, false, true);
        // Consent is required, and no error is passed.
        zzc.zza(activity).setStatusAfterUpdate(ConsentInfo.REQUIRED, true, null);
        preloadConsent();

        assertNotNull(manager.consentForm);
        assertEquals(ConsentInfo.REQUIRED, LogFiles.state);
        assertTrue(PromoterHelper.isEnabled());
        assertFalse(PromoterHelper.isConsentGiven(activity));

        List<Boolean> results = new ArrayList<>();
        // Collects each value PromoterHelper reports; answering the form should report a single
        // true.
        PromoterHelper.consentCallback = results::add;
        manager.consentForm.show(activity, new ConsentDismissListener(manager, activity));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), results);
        assertTrue(PromoterHelper.isConsentGiven(activity));
        // The manager lets go of the form once it is dismissed.
        assertNull(manager.consentForm);
    }

    @Test
    public void consentNotRequiredSwitchesThePromptOffAndLetsAdsThrough() {
        // Left in its reset state, the backend leads to no form: the prompt flag goes off and
        // consent counts as given.
        preloadConsent();

        assertNull(manager.consentForm);
        assertFalse(PromoterHelper.isEnabled());
        assertTrue(PromoterHelper.isConsentGiven(activity));
    }

    @Test
    public void aFailedUpdateSwitchesThePromptOff() {
        // The error makes the update fail, so the failure listener runs: it clears
        // consentInformation and turns the prompt off, and consent stays not given.
        zzc.zza(activity).setStatusAfterUpdate(ConsentInfo.REQUIRED, true, new FormError(2, "offline"));
        preloadConsent();

        assertFalse(PromoterHelper.isEnabled());
        assertNull(manager.consentInformation);
        assertFalse(PromoterHelper.isConsentGiven(activity));
    }
}

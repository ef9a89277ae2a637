/*
 * Checks that turning on audio control waits on the microphone permission. A refused answer leaves
 * the stored value at "none", and a granted answer stores "noise".
 */
package galdator.hd.camera.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.permission.LocationPermissionHelper;
import galdator.hd.camera.R;
import lib.store.prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CaptureSettingActivityTest {

    @Test
    public void audioControlWaitsForTheMicrophone() {
        // Clearing the store first makes "none" the read-back default, so the first assertion
        // holds only if the refusal writes nothing or writes "none".
        SettingsStore.getInstance().prefs.edit().clear().commit();
        CaptureSettingActivity activity = Robolectric.buildActivity(CaptureSettingActivity.class).setup().get();

        activity.onSettingSelected(R.string.setting_audio_control_options);
        // The permission callback is driven directly with the request code from
        // LocationPermissionHelper and a DENIED answer, standing for the user refusing the prompt.
        activity.onRequestPermissionsResult(LocationPermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("none", SettingsStore.getInstance().prefs.getString("preference_audio_control", "none"));

        // The grant is recorded on the shadow before the GRANTED result is delivered, so any
        // permission check the activity makes agrees with that result.
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(LocationPermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("noise", SettingsStore.getInstance().prefs.getString("preference_audio_control", "none"));
    }
}

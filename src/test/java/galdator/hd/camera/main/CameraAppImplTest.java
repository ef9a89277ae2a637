/*
 * Checks that starting the default application registers it as the shared app context and gives
 * the upgrade singleton this application, a check delay and the app's name.
 */
package galdator.hd.camera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.upgrade.AppUpgrade;
import lib.commons.utils.AppContext;

@RunWith(RobolectricTestRunner.class)
public class CameraAppImplTest {

    @Test
    public void onCreateSetsUpTheContextAndTheUpgrade() throws Exception {
        CameraAppImpl app = (CameraAppImpl) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApp());

        AppUpgrade upgrade = AppUpgrade.getInstance();
        assertSame(app, upgrade.application);
        // 86400000 ms is 24 × 60 × 60 × 1000, one day.
        assertEquals(86400000L, upgrade.config.checkDelayTime);
        assertEquals(app.getString(galdator.hd.camera.R.string.app_name), upgrade.config.appName);
    }
}

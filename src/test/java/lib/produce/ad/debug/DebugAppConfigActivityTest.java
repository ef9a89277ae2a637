/*
 * Checks the debug app-config editor, which shows the stored JSON in a text box and saves it when
 * Done is tapped. setUp stores an empty config, so each test opens the screen from its defaults,
 * where test_memory is "70". A valid edit is saved and closes the screen. Malformed JSON or a
 * non-numeric test_memory is refused with a toast, and both the stored value and the screen stay
 * as they were.
 */
package lib.produce.ad.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import config.DebugConfigManager;
import lib.commons.utils.AppContext;
import lib.produce.R;

@RunWith(RobolectricTestRunner.class)
public class DebugAppConfigActivityTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DebugConfigManager.getInstance().saveAppConfig("");
    }

    @Test
    public void savesAnEditedValue() throws Exception {
        DebugAppConfigActivity activity = Robolectric.buildActivity(DebugAppConfigActivity.class).setup().get();
        assertEquals("70", new JSONObject(DebugConfigManager.getInstance().getAppConfig()).getString("test_memory"));

        ((EditText) activity.findViewById(R.id.config_text)).setText("{\"test_memory\":\n\n\"100\"}");
        // The newlines between key and value are ordinary JSON whitespace, so this text still
        // parses and saves "100".
        activity.findViewById(R.id.done_btn).performClick();

        assertEquals("100", new JSONObject(DebugConfigManager.getInstance().getAppConfig()).getString("test_memory"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectsMalformedJsonAndANonNumber() throws Exception {
        DebugAppConfigActivity activity = Robolectric.buildActivity(DebugAppConfigActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.config_text);

        text.setText("{\"test_memory\":");
        activity.findViewById(R.id.done_btn).performClick();
        // This second input is well-formed, but its value is not a number; the toast count of 2
        // shows that each rejection produced one toast.
        text.setText("{\"test_memory\":\"many\"}");
        activity.findViewById(R.id.done_btn).performClick();

        assertEquals("70", new JSONObject(DebugConfigManager.getInstance().getAppConfig()).getString("test_memory"));
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}

/*
 * Checks the debug remote-config editor. setUp stores an empty remote config, and opening the
 * screen then writes its defaults, among them ad_entrance_switch "1". A valid edit is saved, with
 * the other default keys kept, and the screen closes. Malformed JSON leaves the stored text
 * unchanged and keeps the screen open.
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

import config.DebugConfigManager;
import lib.commons.utils.AppContext;
import lib.produce.R;

@RunWith(RobolectricTestRunner.class)
public class DebugRemoteConfigActivityTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DebugConfigManager.getInstance().saveRemoteConfig("");
    }

    @Test
    public void writesTheDefaultsAndSavesAnEditedValue() throws Exception {
        DebugRemoteConfigActivity activity = Robolectric.buildActivity(DebugRemoteConfigActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.config_text);
        assertEquals("1", new JSONObject(DebugConfigManager.getInstance().getRemoteConfig()).getString("ad_entrance_switch"));

        // The edit is a plain text replace, so it only works if the box shows the pair exactly as
        // "ad_entrance_switch":"1" with no spaces; otherwise the save keeps "1".
        text.setText(text.getText().toString().replace("\"ad_entrance_switch\":\"1\"", "\"ad_entrance_switch\":\"0\""));
        activity.findViewById(R.id.done_btn).performClick();

        JSONObject saved = new JSONObject(DebugConfigManager.getInstance().getRemoteConfig());
        assertEquals("0", saved.getString("ad_entrance_switch"));
        // ad_entrance_intervals was not edited, so its default must survive the save.
        assertEquals("3600000", saved.getString("ad_entrance_intervals"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectsMalformedJson() throws Exception {
        DebugRemoteConfigActivity activity = Robolectric.buildActivity(DebugRemoteConfigActivity.class).setup().get();
        String before = DebugConfigManager.getInstance().getRemoteConfig();

        ((EditText) activity.findViewById(R.id.config_text)).setText("{\"ad_entrance_switch\" \"0\"");
        // The text just set lacks the colon and the closing brace, so saving fails to parse it and
        // nothing is stored.
        activity.findViewById(R.id.done_btn).performClick();

        assertEquals(before, DebugConfigManager.getInstance().getRemoteConfig());
        assertFalse(activity.isFinishing());
    }
}

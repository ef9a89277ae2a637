package camera.popup;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camera.CameraDevice;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// Pro mode's ISO row: the chosen ISO reaches the camera and is set again on the camera the popup reopens.
@RunWith(RobolectricTestRunner.class)
public class TextOptionPopupTest {

    @Test
    public void chosenIsoReachesTheReopenedCamera() {
        CameraActivity activity = CameraScreen.open();
        TextOptionPopup popup = new TextOptionPopup(activity.moduleManager, null);
        // the rows as the pro-mode module lays them out: one text per ISO, tagged and identified by it
        popup.isoContainer = new LinearLayout(activity);
        for (String iso : new String[]{"auto", "400"}) {
            TextView row = new TextView(activity);
            row.setTag(iso);
            row.setId(iso.hashCode());
            popup.isoContainer.addView(row);
        }
        popup.selectedTag = "auto";

        popup.onClick(popup.isoContainer.getChildAt(1));
        CameraScreen.settle();

        CameraDevice reopened = activity.moduleManager.engine.cameraDevice;
        assertEquals("400", reopened.getParameters().get("iso"));
    }
}

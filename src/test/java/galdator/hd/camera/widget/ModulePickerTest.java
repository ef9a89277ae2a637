/*
 * Builds a ModulePicker by hand inside a plain activity and fills its container with three
 * clickable titles. It then checks that tapping the middle title sets selectedIndex and forwards
 * that title to the module-selected listener. The listener is a CameraActivity subclass that only
 * records what it receives, so no camera screen has to run.
 */
package galdator.hd.camera.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.main.CameraActivity;

// The module strip: a tapped title scrolls into the middle and its module is handed to the camera screen.
@RunWith(RobolectricTestRunner.class)
public class ModulePickerTest {

    public static class PickingCameraActivity extends CameraActivity {
        /**
         * Collects every module passed to selectModule, in order; the override does not call
         * super.
         */
        final List<String> picked = new ArrayList<>();

        @Override
        public void selectModule(String module) {
            picked.add(module);
        }
    }

    @Test
    public void tappedModuleIsHandedToTheCameraScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ModulePicker picker = new ModulePicker(screen, null);
        // The items and the title views are added in the same order, so the child at index 1 is
        // the view for "b".
        picker.items = Arrays.asList("a", "b", "c");
        picker.container = new LinearLayout(screen);
        picker.addView(picker.container, new LinearLayout.LayoutParams(-2, -2));
        for (String item : picker.items) {
            TextView title = new TextView(screen);
            title.setText(item);
            title.setPadding(48, 30, 48, 30);
            // Each title routes its clicks to the picker itself, which is the click listener under
            // test.
            title.setOnClickListener(picker);
            // Ids come from each item's hashCode, which gives 97, 98 and 99 for "a", "b" and "c",
            // so the three titles get distinct ids.
            title.setId(item.hashCode());
            picker.container.addView(title, new LinearLayout.LayoutParams(-2, -2));
        }
        // Built but not set up, so none of the camera activity's lifecycle methods run; it serves
        // only as the listener.
        PickingCameraActivity camera = Robolectric.buildActivity(PickingCameraActivity.class).get();
        picker.setModuleSelectedListener(camera);
        screen.setContentView(picker);
        // Idling lets the first layout pass finish, so the strip has measured children before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();

        picker.container.getChildAt(1).performClick();
        // Idled again so any scroll or selection work the click posts has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picker.selectedIndex);
        assertEquals(Collections.singletonList("b"), camera.picked);
    }
}

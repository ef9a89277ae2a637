/*
 * Checks that CornerIndicator.findCornerAt gives index 0 near the upper-left handle, 3 near the
 * lower-right handle and -1 at the centre, for an indicator centred at (500, 500).
 */
package app.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class CornerIndicatorTest {

    @Test
    public void theBlurCircleHandlesArePickedUpAtItsCornersOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CornerIndicator indicator = new CornerIndicator(activity, 500f, 500f, 100f, 30f);
        // Distance from the centre to a corner handle: 100 plus 10 dp converted to pixels, which
        // under Robolectric's default mdpi density is 110.
        float corner = 100f + AppSettings.dpToPx(activity, 10f);

        // With 110, this probes (392, 392), 2 px inside the upper-left corner; the next line
        // probes (608, 608) near the lower-right.
        assertEquals(0, indicator.findCornerAt(500f - corner + 2, 500f - corner + 2));
        assertEquals(3, indicator.findCornerAt(500f + corner - 2, 500f + corner - 2));
        assertEquals(-1, indicator.findCornerAt(500f, 500f));
    }
}

package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class FlashModePopupTest {

    @Test
    public void tappingAModeHandsItOnAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        FlashModePopup popup = new FlashModePopup(activity,
                Arrays.asList(FlashModePopup.MODE_OFF, FlashModePopup.MODE_AUTO), chosen::add);
        View content = LayoutInflater.from(activity).inflate(R.layout.view_flash, null);
        View auto = content.findViewById(popup.flashIdFor(FlashModePopup.MODE_AUTO));
        auto.setTag(FlashModePopup.MODE_AUTO);
        auto.setOnClickListener(popup);
        popup.popupWindow.setContentView(content);
        popup.popupWindow.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);

        auto.performClick();

        assertEquals(Arrays.asList(FlashModePopup.MODE_AUTO), chosen);
        assertFalse(popup.popupWindow.isShowing());
    }
}

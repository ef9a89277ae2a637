package galdator.hd.camera.main.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.camera.module.CameraUiHost;
import app.camera.overlay.CameraOverlayRenderer;
import app.device.ConfigManager;
import app.filter.FilterType;
import app.popup.MenuAdapter;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The preview overlay draws the thirds grid over the preview when it is on, and nothing there when off; the blur
// circle follows a touch.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPreviewViewTest {

    @Test
    public void theGridIsDrawnOnlyWhenOn() {
        CameraActivity activity = CameraScreen.open();
        ConfigManager.getDefault().prefs.edit().clear().commit();
        DrawPreviewView overlay = ((CameraUiHost) activity.moduleManager.currentModePanel).drawPreviewView;
        CameraOverlayRenderer renderer = activity.moduleManager.cameraModule.overlayRenderer;
        // the renderer's loadSettings stops at its hidden accent colour (empty here) before it reads the grid
        // switch: the test sets the values it reads, the grid style's hidden default (empty) among them
        renderer.initialized = true;
        renderer.pictureSizeText = "";
        renderer.orientation = "";
        renderer.orientationText = activity.moduleManager.cameraModule.getOrientationText();

        Bitmap off = draw(overlay);
        // the thirds grid's switch
        renderer.hdrModeEnabled = true;
        Bitmap on = draw(overlay);

        // the grid lines at a third and two thirds of 300 x 480, and the middle cell between them
        int[][] onLines = {{100, 240}, {200, 240}, {150, 160}, {150, 320}};
        for (int[] p : onLines) {
            assertEquals(0, off.getPixel(p[0], p[1]));
            assertNotEquals(0, on.getPixel(p[0], p[1]));
        }
        assertEquals(0, on.getPixel(150, 240));
    }

    // With blur on, the overlay builds its blur circle in the screen's blur layout, and a tap after a drag on the
    // preview moves the circle there.
    @Test
    public void blurCircleIsBuiltAndMovesWithATouch() {
        CameraActivity activity = CameraScreen.open();
        ConfigManager.getDefault().prefs.edit().clear().commit();
        CameraUiHost host = (CameraUiHost) activity.moduleManager.currentModePanel;
        DrawPreviewView overlay = host.drawPreviewView;
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 480, 640);
        MenuAdapter adapter = new MenuAdapter(activity.moduleManager, host);
        adapter.handleItemClick(adapter.new MenuItemHolder(LayoutInflater.from(activity).inflate(R.layout.view_menu_item, null)), FilterType.BLUR);
        assertNotNull(overlay.overlayHolder.indicator);

        overlay.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
        overlay.onTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_MOVE, 110f, 104f, 0));
        overlay.onTouchEvent(MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, 120f, 108f, 0));
        assertEquals(120f, overlay.overlayHolder.indicator.center.x, 0.01f);
        assertEquals(108f, overlay.overlayHolder.indicator.center.y, 0.01f);
    }

    static Bitmap draw(DrawPreviewView view) {
        Bitmap bitmap = Bitmap.createBitmap(300, 480, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        return bitmap;
    }
}

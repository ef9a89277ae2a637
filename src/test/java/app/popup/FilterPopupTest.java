package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import app.camera.module.CameraUiHost;
import app.device.ConfigManager;
import app.filter.BitmapFilterGroup;
import app.filter.FilterGroup;
import app.filter.GpuFilter;
import app.filter.FilterType;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// A filter picked from the list (res/raw/filters_attrbutes) goes on the preview and is kept.
@RunWith(RobolectricTestRunner.class)
public class FilterPopupTest {

    @Test
    public void aPickedFilterGoesOnThePreviewAndIsKept() throws Exception {
        CameraActivity activity = CameraScreen.open();
        CameraUiHost panel = (CameraUiHost) activity.moduleManager.currentModePanel;
        // the list sizes its thumbnail cache from a system service asked for by a hidden name (empty here)
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService("", RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        // the settings' hidden keys are one empty name here: what opening the camera wrote goes
        ConfigManager.getDefault().prefs.edit().clear().commit();

        panel.filterButton.performClick();
        assertTrue(panel.filterPopup.popupWindow.isShowing());
        RecyclerView list = panel.filterPopup.popupWindow.getContentView().findViewById(R.id.rv_filter);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        // the picked filter's name is toasted: the toast's inflater is asked for by that same empty name
        context.setSystemService("", LayoutInflater.from(RuntimeEnvironment.getApplication()));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        CameraScreen.settle();

        presets.FilterConfig warm = panel.filters.get(2);
        BitmapFilterGroup onPreview = (BitmapFilterGroup) panel.cameraView.getGroupFilter().registry.get(FilterType.POLISH);
        assertEquals(warm.source.path, onPreview.currentConfig.path);
        // its look image is a 512 x 512 table (8 x 8 tiles of 64 x 64) that keeps dark dark and light light
        Bitmap table = onPreview.bitmapInput.bitmap;
        assertEquals(512, table.getWidth());
        assertTrue(Color.red(table.getPixel(511, 511)) - Color.red(table.getPixel(0, 0)) > 150);
        // kept under its hidden key (empty here)
        assertEquals(warm.id, ConfigManager.getDefault().prefs.getInt("", 0));
    }

    // A group inside the preview's chain (as a picked filter's BitmapFilterGroup is) has its filters drawn in the
    // chain's turn: each one takes the texture the one before drew into, and only the last one draws to the screen.
    @Test
    public void aGroupInsideTheChainDrawsItsFiltersInTurn() {
        List<String> drawn = new ArrayList<>();
        GpuFilter a = new Drawn("a", drawn);
        FilterGroup chain = new FilterGroup(Arrays.asList(a,
                new FilterGroup(Arrays.asList(new Drawn("b", drawn), new Drawn("c", drawn))), new Drawn("d", drawn)));
        chain.init();
        chain.setInputSize(64, 64);
        chain.draw(7, a.vertexBuffer, a.textureBuffer);

        int[] t = chain.textureIds;
        assertEquals(Arrays.asList("a<7", "b<" + t[0], "c<" + t[1], "d<" + t[2]), drawn);
    }

    static class Drawn extends GpuFilter {
        final String name;
        final List<String> drawn;

        Drawn(String name, List<String> drawn) {
            this.name = name;
            this.drawn = drawn;
        }

        @Override
        public int draw(int textureID, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
            drawn.add(name + "<" + textureID);
            return 1;
        }
    }
}

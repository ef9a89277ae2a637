package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.module.CameraFixture;
import app.camera.module.PhotoScaleModule;
import app.camera3.AdjustOptions;
import app.camera3.Allocation;
import app.camera3.TypedPrefs;
import app.device.ConfigManager;
import app.filter.FilterType;
import galdator.hd.camera.R;

// The quick menu's effect toggles flip their setting on each tap.
@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    @Test
    public void blurToggleFlipsItsSetting() throws Exception {
        CameraFixture camera = new CameraFixture();
        camera.openCamera();
        // the module's constructor reads hidden settings keys of two kinds under the one empty name here;
        // the adapter reads the module's camera screen alone
        PhotoScaleModule module = Allocation.allocate(PhotoScaleModule.class);
        Allocation.set(module, "cameraModule", camera.controller);
        camera.controller.currentModePanel = module;
        // hidden settings keys of several kinds share the one empty name here: none is set
        MenuAdapter adapter = new MenuAdapter(camera.controller, module);
        MenuAdapter.MenuItemHolder holder = adapter.new MenuItemHolder(
                LayoutInflater.from(camera.activity).inflate(R.layout.view_menu_item, null));

        ConfigManager.getDefault().prefs.edit().remove("").commit();
        adapter.handleItemClick(holder, FilterType.BLUR);
        CameraFixture.settle();
        assertTrue(ConfigManager.getInstance().preferences.getBoolean("BLUR", false));

        ConfigManager.getDefault().prefs.edit().remove("").commit();
        adapter.handleItemClick(holder, FilterType.BLUR);
        CameraFixture.settle();
        assertFalse(ConfigManager.getInstance().preferences.getBoolean("BLUR", false));
    }

    // B11: the quick menu's HDR item sets the HDR photo mode, and takes it off again.
    @Test
    public void hdrItemSetsThePhotoMode() throws Exception {
        CameraFixture camera = new CameraFixture();
        TypedPrefs.install(ConfigManager.getDefault());
        camera.openCamera();

        camera.controller.enableOption(AdjustOptions.AdjustOption.HDR, System.currentTimeMillis());
        CameraFixture.settle();
        assertEquals(AdjustOptions.AdjustOption.HDR, camera.controller.settings.getAdjustOption());
        assertNotNull(camera.controller.engine.cameraDevice);

        camera.controller.disableOption();
        CameraFixture.settle();
        assertEquals(AdjustOptions.AdjustOption.STANDARD, camera.controller.settings.getAdjustOption());
    }
}

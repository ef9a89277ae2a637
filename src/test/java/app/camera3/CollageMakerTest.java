/*
 * Checks the collage maker two ways, using the camera shadow and camera setup from
 * AdjustOptionsTest. First it is checked on its own: in half-width mode it takes pieces until none
 * remain, then builds one square bitmap and clears its mode. Then it is checked through the
 * shutter, where the first shot of a two-piece collage saves nothing and the second saves exactly
 * one picture to the media provider.
 */
package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraScreen;

/**
 * The shadow makes takePicture hand back a ready JPEG at once, so shutter clicks in the second
 * test finish without a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdjustOptionsTest.JpegCamera.class)
public class CollageMakerTest {

    @Test
    public void twoHalvesMakeOneSquareCollageAndTheMakerStartsOver() {
        CollageMaker maker = new CollageMaker();
        maker.setMode(CollageMaker.MODE_HALF_WIDTH);
        assertTrue(maker.hasRemaining());

        maker.addPiece(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        assertTrue(maker.hasRemaining());
        maker.addPiece(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        assertFalse(maker.hasRemaining());
        Bitmap collage = maker.build();

        // Two 400x300 pieces go in, yet the result is outputSize on each side, so the piece size
        // does not set the output size.
        assertEquals(maker.outputSize, collage.getWidth());
        assertEquals(maker.outputSize, collage.getHeight());
        // A null mode after build shows the maker has reset and is ready for a new collage.
        assertNull(maker.mode);
    }

    // With a collage picked, the shots become its pieces and the collage is saved as one picture.
    @Test
    public void twoShotsOfATwoPieceCollageSaveOnePicture() {
        // The other test class's @Before is called by hand, which also registers its Media
        // provider, so Media.files counts what gets saved.
        AdjustOptionsTest screen = new AdjustOptionsTest();
        screen.openTheCamera();
        ConfigManager.getDefault().prefs.edit().clear().commit();
        // the popup's layouts have hidden names (empty here, which is also "no collage"): the collage starts as the
        // pick starts it
        CollageMaker maker = screen.activity.moduleManager.cameraModule.frameProcessor.collageMaker;
        maker.setMode(CollageMaker.MODE_HALF_WIDTH);

        screen.activity.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();
        // No file after the first shot: that shot became a piece, not a saved picture.
        assertEquals(0, AdjustOptionsTest.Media.files.size());
        screen.activity.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();
        assertEquals(1, AdjustOptionsTest.Media.files.size());
        // Saving the finished collage also clears the maker's mode.
        assertNull(maker.mode);
    }
}

package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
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

        assertEquals(maker.outputSize, collage.getWidth());
        assertEquals(maker.outputSize, collage.getHeight());
        assertNull(maker.mode);
    }
}

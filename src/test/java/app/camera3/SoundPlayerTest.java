package app.camera3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void aCountdownBeepPlaysOnlyOnceTheSoundsAreLoaded() {
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        player.playSound(R.raw.mybeep);
        assertNull(player.soundPool);

        player.loadSounds();
        player.playSound(R.raw.mybeep_hi);

        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.mybeep_hi));
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.mybeep));
    }
}

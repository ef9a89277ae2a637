/*
 * Plays short sound effects through a SoundPool that has one stream. loadSounds builds the pool
 * once and loads four raw resources. It records in streamIds the id that SoundPool.load returns
 * for each resource id, and playSound looks that id up and plays it. Until loadSounds has run,
 * loadSound and playSound return without doing anything, so it must be called first.
 */
package app.camera3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import app.ads.AdConfig;
import app.callbacks.LogHelper;
import logging.Logger;
import galdator.hd.camera.R;

public class SoundPlayer {
    public static final String TAG = AdConfig.decodeString("", "");
    public SoundPool soundPool;
    public SparseIntArray streamIds;
    public final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void loadSounds() {
        // Checking both fields stops a second call from rebuilding the pool and losing the ids
        // already loaded.
        if (this.soundPool == null && this.streamIds == null) {
            Logger.log(TAG, AdConfig.decodeString("", ""));
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // With only one stream, starting a sound while another is playing makes SoundPool stop
            // one of them, so sounds never overlap.
            this.soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
            this.streamIds = new SparseIntArray();
            loadSound(R.raw.mybeep);
            loadSound(R.raw.mybeep_hi);
            loadSound(R.raw.focus_complete);
            loadSound(R.raw.shutter);
        }
    }

    public void loadSound(int resourceId) {
        if (this.soundPool != null) {
            LogHelper.appendAndLog("", "", new StringBuilder(), resourceId, TAG);
            try {
                // load returns right away while decoding continues, so a play right after
                // loadSounds can still be silent.
                int id = this.soundPool.load(this.context, resourceId, 1);
                Logger.log(TAG, AdConfig.decodeString("", "") + id);
                if (this.streamIds != null) {
                    this.streamIds.put(resourceId, id);
                }
            } catch (Exception exception) {
                // A resource that fails to load is never added to streamIds, so playSound later
                // takes its not-found branch for it.
                Logger.logError(TAG, AdConfig.decodeString("", "") + resourceId, exception, true);
            }
        }
    }

    public void playSound(int resourceId) {
        if (this.soundPool == null || this.streamIds == null) {
            return;
        }
        // This check matters because get returns 0 for a key that is missing.
        if (this.streamIds.indexOfKey(resourceId) < 0) {
            LogHelper.appendAndLog("", "", new StringBuilder(), resourceId, TAG);
            return;
        }
        int id = this.streamIds.get(resourceId);
        LogHelper.appendAndLog("", "", new StringBuilder(), id, TAG);
        // Plays at full volume on both channels; a loop value of 0 plays the sound once, and a
        // rate of 1.0 is normal speed.
        this.soundPool.play(id, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}

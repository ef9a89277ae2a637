/*
 * Reports whether voice is muted, reading two stored preferences once and caching the combined
 * answer for later calls.
 */
package app.audio;

import android.content.Context;

import prefs.PrefsStore;
import app.prefs.PromoConfig;

public class AudioMuteState {

    // -1 until first read, then 1 when muted and 0 otherwise
    public static int muteCache = -1;
    public static boolean voiceMuted;
    public static PromoConfig settingsHolder;
    public static boolean enabled;

    public static boolean isVoiceMuted(Context context) {
        if (muteCache == -1) {
            boolean muteVoice = PrefsStore.getPreferences(context).getBoolean("mute_voice", false);
            // Either the flag or a stored int of exactly 1 mutes; the answer holds until muteCache
            // returns to -1.
            muteCache = (muteVoice || PrefsStore.getInt(context, "isMuted", 0) == 1) ? 1 : 0;
        }
        return muteCache == 1;
    }
}

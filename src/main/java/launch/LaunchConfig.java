package launch;

import feedback.FeedbackConstants;
import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PrefsStore;

// Start-screen switch from the server values: whether the start button shows the loading
// animation and counts down for the welcome ad before going on ("false" turns it off).
public final class LaunchConfig {
    public static final String KEY_LOADING_ENABLED = "splash_loading";

    public static final Lazy<LaunchConfig> instance = LazyKt.lazy(LaunchConfig::new);

    public final boolean loadingEnabled;

    private LaunchConfig() {
        this.loadingEnabled = !FeedbackConstants.matches(PrefsStore.getValue(KEY_LOADING_ENABLED, ""), Boolean.FALSE.toString());
    }
}

package feedback

import android.content.SharedPreferences
import app.device.ConfigManager

/** Preferences of the feedback and rating prompts: what was shown, rated or sent, and when. */
class FeedbackPrefs(prefs: SharedPreferences) : ConfigManager(prefs) {

    /** Where the collect-feedback sheet was opened from. */
    enum class FeedbackSource { MENU, SETTINGS, EXIT }

    /** Least time between two feedback prompts. */
    enum class ModalType(val days: Long) { THREE_MONTHS(90L) }

    /** FeedbackDialog marks each source it was opened from under the source's name (its hidden prefix is empty). */
    fun isTriggered(source: FeedbackSource): Boolean = prefs.getBoolean(source.toString(), false)

    fun isOldUserTriggered(): Boolean = prefs.getBoolean(KEY_OLD_USER_TRIGGERED, false)

    fun canShowModal(type: ModalType): Boolean {
        val last = prefs.getLong(KEY_FEEDBACK_TIME, 0L)
        return System.currentTimeMillis() - last >= type.days * 86_400_000L
    }

    fun isFeedbackDone(): Boolean = prefs.getBoolean(KEY_FEEDBACK_DONE, false)

    fun setFeedbackDone(time: Long) {
        prefs.edit().putBoolean(KEY_FEEDBACK_DONE, true).putLong(KEY_FEEDBACK_TIME, time).apply()
    }

    fun isRateEnabled(): Boolean = prefs.getBoolean(KEY_RATE_ENABLED, true)

    fun isRated(): Boolean = prefs.getBoolean(KEY_RATE_COMPLETED, false)

    fun setRateCompleted(completed: Boolean) {
        prefs.edit().putBoolean(KEY_RATE_COMPLETED, completed).apply()
    }

    fun setRateTime(time: Long) {
        prefs.edit().putLong(KEY_RATE_TIME, time).apply()
    }

    var isShowingCollectFeedBack: Boolean
        get() = showingCollectFeedBack
        set(value) {
            showingCollectFeedBack = value
        }

    companion object {
        const val NAME = "feedback"
        const val KEY_OLD_USER_TRIGGERED = "old_user_triggered"
        const val KEY_FEEDBACK_DONE = "feedback_done"
        const val KEY_FEEDBACK_TIME = "feedback_time"
        const val KEY_RATE_ENABLED = "rate_enabled"
        const val KEY_RATE_COMPLETED = "rate_completed"
        const val KEY_RATE_TIME = "rate_time"

        private var showingCollectFeedBack = false

        @JvmStatic
        fun getInstance(): FeedbackPrefs = FeedbackPrefs(ConfigManager.of(NAME).prefs)
    }
}

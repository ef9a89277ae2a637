package ads

import android.app.Activity

// The editor's entry to full-screen ads. No ad is loaded here, so show reports false at once.
class AdManager {
    class Interstitial {
        var loaded: Any? = null

        fun show(activity: Activity, onResult: (Boolean) -> Unit) {
            onResult(loaded != null && !activity.isFinishing)
        }
    }

    private val interstitial = Interstitial()

    fun interstitial(): Interstitial = interstitial

    companion object {
        @JvmStatic
        val instance: AdManager = AdManager()
    }
}

package photoedit

import android.app.Activity

// After the save ad: hands the outcome on unless the screen is gone.
class AdResultCallback(private val kind: Int, private val onFinished: (Boolean) -> Unit, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        onFinished(shown)
    }
}

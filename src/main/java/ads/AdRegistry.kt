/*
 * One shared Manager holds only a weak reference to the registered activity, so that activity can
 * still be garbage collected.
 */
package ads

import android.app.Activity
import java.lang.ref.WeakReference

// Keeps the activity that full-screen ads show over.
class AdRegistry {
    class Manager {
        var activity: WeakReference<Activity>? = null
            private set

        /**
         * Each call replaces the previous reference.
         */
        fun register(activity: Activity) {
            this.activity = WeakReference(activity)
        }
    }

    private val manager = Manager()

    fun manager(): Manager = manager

    companion object {
        @JvmStatic
        val instance: AdRegistry = AdRegistry()
    }
}

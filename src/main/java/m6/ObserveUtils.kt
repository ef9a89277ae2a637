/*
 * Registers a ContentObserver for the external images collection and every URI below it, and
 * returns it wrapped in an ObserveJob; unobserve unregisters that same observer through the job.
 */
package m6

import android.content.Context
import android.database.ContentObserver
import android.provider.MediaStore
import ca.ObserveJob

// Watches the device's pictures for changes.
object ObserveUtils {
    fun observe(context: Context, observer: ContentObserver): ObserveJob {
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        return ObserveJob(observer)
    }

    fun unobserve(job: ObserveJob, context: Context) {
        context.contentResolver.unregisterContentObserver(job.observer)
    }
}

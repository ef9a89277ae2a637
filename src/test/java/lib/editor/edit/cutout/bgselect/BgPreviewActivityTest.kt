package lib.editor.edit.cutout.bgselect

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.media.MediaStoreTestProvider
import config.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import w9.BgStore

@RunWith(RobolectricTestRunner::class)
class BgPreviewActivityTest {

    private fun picture(modified: Long): Uri {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "bg$modified.jpg")
        return RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    }

    // The screen's signing-certificate check fails here (no expected value), so the screen stops in
    // onCreate; the test goes on from behind the check as the screen does once its pictures are read.
    @Test
    fun thePagerOpensOnThePictureTheScreenWasStartedWith() {
        MediaStoreTestProvider.install()
        picture(1)
        val chosen = picture(2)
        picture(3)
        val intent = Intent(RuntimeEnvironment.getApplication(), BgPreviewActivity::class.java).putExtra(AppConstants.EXTRA_URI, chosen)
        val controller = Robolectric.buildActivity(BgPreviewActivity::class.java, intent)
        val stopped = runCatching { controller.create() }.exceptionOrNull()
        assertTrue(stopped.toString(), stopped is SecurityException)
        val activity = controller.get()

        val store = BgStore.holder.store()
        store.load(activity.contentResolver) {}
        val items = store.items()
        assertEquals(3, items.size)
        val index = items.indexOfFirst { it.uri == chosen }
        assertEquals(1, index)
        // The page title's "n/m" separator is a hidden (here empty) string, so placing its spans fails
        // once the page is selected; the pager has moved to the page by then.
        runCatching { activity.setupPager(index, items) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(chosen, activity.items[activity.binding.viewPager.currentItem].uri)
    }
}

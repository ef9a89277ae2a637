package editscreen

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import config.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.editor.edit.EditorActivity

// Window insets: the top and bottom bars keep clear of the system bars. Activity results: a chosen
// background picture goes to the cut-out and the picture is shown again.
class EditorCallbacks(private val activity: EditorActivity) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = activity.binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams
        if (top != null) {
            top.topMargin = bars.top
            activity.binding.topLayout.layoutParams = top
        }
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.getParcelableExtra<Uri>(AppConstants.EXTRA_URI)
        activity.callOnResume {
            // The picture chosen in BgPreviewActivity becomes the cut-out's background.
            if (uri != null) {
                val picture = withContext(Dispatchers.IO) { activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
                if (picture != null) activity.cutoutPresenter.setBackgroundImage(picture)
            }
            activity.photoEditor.refreshPreview(false)
        }
    }
}

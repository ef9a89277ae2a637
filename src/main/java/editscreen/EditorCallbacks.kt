package editscreen

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import lib.editor.edit.EditorActivity

// Window insets: the top and bottom bars keep clear of the system bars. Activity results: the
// picture is shown again.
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
        activity.callOnResume { activity.photoEditor.refreshPreview(false) }
    }
}

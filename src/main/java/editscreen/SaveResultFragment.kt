/*
 * Shows the saved photo full size, taking it from the fragment's arguments. attachTo stores the
 * fragment in activity.resultFragment, the field ResultObserverTask checks before hiding the left
 * and right frames.
 */
package editscreen

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import lib.editor.edit.EditorActivity

// The page shown after a save: the saved photo.
class SaveResultFragment : Fragment() {
    /**
     * Both read the arguments on each access; without arguments, both are null.
     */
    val uri: Uri? get() = arguments?.getParcelable(KEY_URI)
    val path: String? get() = arguments?.getString(KEY_PATH)

    fun attachTo(activity: EditorActivity) {
        activity.resultFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val image = ImageView(inflater.context)
        val saved = uri
        // A uri takes precedence over a path, and a path becomes a file Uri. With neither, the
        // image stays empty.
        if (saved != null) image.setImageURI(saved) else path?.let { image.setImageURI(Uri.fromFile(java.io.File(it))) }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        return root
    }

    companion object {
        const val KEY_URI = "uri"
        const val KEY_PATH = "path"
        const val KEY_REPLACED = "replaced"
        const val KEY_SAVE_FLAG = "save_flag"
    }
}

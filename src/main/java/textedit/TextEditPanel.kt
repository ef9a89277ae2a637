/*
 * Builds the text panel in code: a vertical column holds the input bar (close button, input line,
 * done button) and the style sheet container, and is added to the given ImageEditLayout. The
 * sheet's pages write into the StyleController's StyleState. currentText combines that state with
 * the typed text into an IMGText, and refreshSticker shows the result on a sticker view that open
 * attaches to the host. A listener on the input controller refreshes the sticker on each text
 * change. close reports keep or drop through onConfirm, then resets the input, detaches the
 * sticker, hides the layout and runs onClose.
 */
package textedit

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import host.EditorHostView
import java.lang.ref.WeakReference
import lib.editor.text.R
import lib.editor.text.databinding.LayoutTextEditBottomSheetBinding
import lib.editor.text.widget.ImageEditLayout
import me.selnotec.imaging.core.IMGText
import me.selnotec.imaging.view.IMGStickerTextView
import textfragments.TextEffectFragment
import textfragments.TextStyleFragment

// The text panel: the input line, the style sheet (tabs) and the style state the sticker follows.
class TextEditPanel(
    val activity: AppCompatActivity,
    val layout: ImageEditLayout,
    val host: EditorHostView,
    var onOpen: Any?,
    val onClose: () -> Unit,
    val onAction: Any?,
    val onEdit: Any?,
) {
    /**
     * Every value starts unset (null). currentText skips unset values, so a property the pages
     * never touch keeps IMGText's own value, apart from the colour fallback.
     */
    class StyleState {
        val textColor = MutableLiveData<Int>()
        val strokeColor = MutableLiveData<Int>()
        val strokeWidth = MutableLiveData<Float>()
        val shadowColor = MutableLiveData<Int>()
        val shadowRadius = MutableLiveData<Float>()
        val backgroundColor = MutableLiveData<Int>()
        val opacity = MutableLiveData<Float>()
        val letterSpacing = MutableLiveData<Float>()
        val lineSpacing = MutableLiveData<Float>()
        val alignment = MutableLiveData<Int>()
        val fontPath = MutableLiveData<String>()
        val gradient = MutableLiveData<IntArray>()
        val bold = MutableLiveData<Boolean>()
        val italic = MutableLiveData<Boolean>()
        val underline = MutableLiveData<Boolean>()
    }

    /**
     * applied maps a style kind to its last value. StyleStateObserver stores its kinds at 100 +
     * kind, so they do not collide with StyleObserver's kinds. The activity is held weakly, so the
     * controller does not keep it alive.
     */
    class StyleController(activity: Activity) {
        var onStyleChanged: Any? = null
        var onStyleApplied: Any? = null
        val activityRef = WeakReference(activity)
        private val state = StyleState()
        val applied = HashMap<Int, Any?>()

        fun state(): StyleState = state
    }

    class StyleViewModel {
        val styleState = MutableLiveData<Int>()
        val fontState = MutableLiveData<String>()
    }

    class PanelBinding(val sheetContainer: FrameLayout, val doneButton: View, val closeButton: View)

    val styleController = StyleController(activity)
    val styleViewModel = StyleViewModel()
    val inputController = TextInputController(activity)
    var onConfirm: Any? = null
    /**
     * Relayouts the layout only while the panel is open; after close the callback does nothing.
     */
    val hostCallback: () -> Unit = { if (isOpen) layout.requestLayout() }
    var sheetBehavior: BottomSheetBehavior<View>? = null
    lateinit var styleFragment: TextStyleFragment
    lateinit var effectFragment: TextEffectFragment
    /**
     * One sticker view for the panel's lifetime; open attaches it to the host and close detaches
     * it.
     */
    val sticker = IMGStickerTextView(activity)
    /**
     * Only open and close change this. refreshSticker checks it, so input changes after close do
     * not touch the sticker.
     */
    var isOpen = false
        private set
    var changed = false
    var selectedTab = 0
    private val panel: PanelBinding
    private val tabs: LayoutTextEditBottomSheetBinding

    init {
        val sheet = FrameLayout(activity)
        val done = AppCompatImageView(activity)
        val close = AppCompatImageView(activity)
        done.setImageResource(R.drawable.ic_ph_apply)
        close.setImageResource(R.drawable.ic_ph_close)
        panel = PanelBinding(sheet, done, close)
        tabs = LayoutTextEditBottomSheetBinding.inflate(LayoutInflater.from(activity))
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        val bar = LinearLayout(activity)
        bar.addView(close)
        bar.addView(inputController.binding.stickerEditView)
        bar.addView(done)
        column.addView(bar)
        column.addView(sheet, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.addView(column)
        // TextInputAction kind 1 calls this on each text change. The value it passes is ignored,
        // because currentText reads the input field directly.
        inputController.listeners.add({ _: Any? -> refreshSticker() })
    }

    // The text as typed, in the style the sheet has set.
    fun currentText(): IMGText {
        val state = styleController.state()
        // An unset colour falls back to white. StyleLoadTask's default of -1 is the same colour,
        // since -1 as an ARGB int is 0xFFFFFFFF.
        val text = IMGText(inputController.text(), state.textColor.value ?: Color.WHITE)
        state.opacity.value?.let { text.alpha = it }
        // A stroke colour also switches the stroke on, while a width alone does not; shadow and
        // background below work the same way.
        state.strokeColor.value?.let {
            text.strokeColor = it
            text.isStrokeEnable = true
        }
        state.strokeWidth.value?.let { text.strokeWidth = it }
        state.shadowColor.value?.let {
            text.shadowColor = it
            text.isShadowEnable = true
        }
        state.shadowRadius.value?.let { text.shadowBlur = it }
        state.backgroundColor.value?.let {
            text.backgroundColor = it
            text.isBackgroundEnable = true
        }
        state.letterSpacing.value?.let { text.textSpacing = it }
        // Line spacing is truncated to an Int, e.g. 12.7 becomes 12.
        state.lineSpacing.value?.let { text.lineSpacing = it.toInt() }
        state.alignment.value?.let { text.textAlignment = it }
        state.fontPath.value?.let { text.typeFacePath = it }
        return text
    }

    // The sticker over the picture follows the text and its style while the panel is open.
    fun refreshSticker() {
        // While closed nothing is set; close clears the sticker itself with null.
        if (isOpen) sticker.setText(currentText())
    }

    fun panelBinding(): PanelBinding = panel

    fun tabsBinding(): LayoutTextEditBottomSheetBinding = tabs

    /**
     * Resets changed so hasChanges covers only this session. The sticker is added only if it has
     * no parent, because adding a view that already has one throws. If the host is not a
     * ViewGroup, no sticker is shown, but its text is still set.
     */
    fun open() {
        isOpen = true
        changed = false
        layout.visibility = View.VISIBLE
        val parent = host as? ViewGroup
        if (parent != null && sticker.parent == null) {
            parent.addView(sticker, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        refreshSticker()
    }

    /**
     * True once any style callback fired or any text is typed, even if the style was later set
     * back.
     */
    fun hasChanges(): Boolean = changed || inputController.text().isNotEmpty()

    // Done (keep) puts the text on the picture; close drops it. The presenter hears either through onConfirm.
    fun close(keep: Boolean) {
        // onConfirm runs before the input is cleared, so the presenter's finish, reached through
        // PresenterListener kind 2, can still read the typed text through currentText.
        @Suppress("UNCHECKED_CAST")
        (onConfirm as? (Any?) -> Unit)?.invoke(keep)
        isOpen = false
        isEditing = false
        inputController.clear()
        (sticker.parent as? ViewGroup)?.removeView(sticker)
        sticker.setText(null)
        layout.visibility = View.INVISIBLE
        onClose()
    }

    /**
     * Shared by every panel; PresenterAction, close and TextInputController all write it.
     */
    companion object {
        @JvmStatic
        var isEditing = false
    }
}

/*
 * Builds the text panel's input line in code: a cancel button, an EditText and a done button in
 * one LinearLayout. It exposes the typed text, clears it and hides the keyboard. listeners is the
 * list that TextInputAction kind 1 calls on each text change; TextEditPanel adds its sticker
 * refresh there. Keyboard state is copied into TextEditPanel.isEditing.
 */
package textedit

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import java.lang.ref.WeakReference

// The text panel's input line.
class TextInputController(activity: Activity) {
    class StickerBinding(val textInput: EditText, val cancelButton: AppCompatImageView, val doneButton: AppCompatImageView)

    class StickerEditView(context: Context) : LinearLayout(context) {
        private val binding = StickerBinding(EditText(context), AppCompatImageView(context), AppCompatImageView(context))

        init {
            addView(binding.cancelButton)
            addView(binding.textInput)
            addView(binding.doneButton)
        }

        fun getBinding(): StickerBinding = binding
    }

    class Binding(val stickerEditView: StickerEditView)

    /**
     * Held weakly, so the controller does not keep the activity alive; activity() returns null
     * once it is gone.
     */
    private val activityRef = WeakReference(activity)
    val binding = Binding(StickerEditView(activity))
    /**
     * Entries are typed Any; TextInputAction calls only those that are (Any?) -> Unit functions
     * and skips the rest.
     */
    val listeners = ArrayList<Any>()
    var keyboardShown = false
        private set

    fun activity(): Activity? = activityRef.get()

    /**
     * Never null: an EditText without text gives "".
     */
    fun text(): String = binding.stickerEditView.getBinding().textInput.text?.toString() ?: ""

    fun clear() {
        binding.stickerEditView.getBinding().textInput.setText("")
    }

    /**
     * Called with the keyboard's visibility; only this method changes keyboardShown.
     */
    fun onKeyboardChanged(shown: Boolean) {
        keyboardShown = shown
        TextEditPanel.isEditing = shown
    }

    fun dismiss() {
        val input = binding.stickerEditView.getBinding().textInput
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        // Dropping focus after hiding keeps the field from holding the input. isEditing is reset
        // here, but keyboardShown keeps its last value until onKeyboardChanged runs.
        input.clearFocus()
        TextEditPanel.isEditing = false
    }
}

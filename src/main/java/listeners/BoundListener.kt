package listeners

import textedit.TextInputController

// Keyboard shown / hidden, handed to the text input.
class BoundListener(private val controller: TextInputController, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        controller.onKeyboardChanged(shown)
    }
}

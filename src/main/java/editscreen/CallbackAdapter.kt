package editscreen

// Hands a plain callback to the panel animator.
class CallbackAdapter(private val block: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        block()
    }
}

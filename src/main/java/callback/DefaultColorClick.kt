package callback

// A swatch tap nobody listens to.
class DefaultColorClick(private val kind: Int) : (Int) -> Unit {
    override fun invoke(color: Int) {}
}

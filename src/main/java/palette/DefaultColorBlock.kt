package palette

// A settled colour nobody listens to.
class DefaultColorBlock(private val kind: Int) : (Int) -> Unit {
    override fun invoke(color: Int) {}
}

package strokes

// Strokes kept by the cut-out eraser between screens; dropped when the editor closes.
object SplitEraseStrokePool {
    @JvmField
    val lock = Any()

    @JvmField
    var instance: ArrayList<Any>? = null
}

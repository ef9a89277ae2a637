package callbacks

import editscreen.PanelAnimator

// 22: the editor's panel animator; any other kind: a callback that does nothing.
class DefaultProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 22) PanelAnimator() else Unit
}

package textedit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope

// The text panel's callbacks, each taking the part it acts on and a kind.

// Panel opened (kind 0 wraps the screen's own callback, kind 1 is the panel's).
class PresenterAction(private val presenter: TextEditPresenter, private val block: () -> Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        TextEditPanel.isEditing = kind == 1
        block()
    }
}

// Style changed (0) or applied (1): the panel counts as changed. The panel closed (2): its text is put
// on the picture when kept (value true) or dropped.
class PresenterListener(private val presenter: TextEditPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 2) {
            presenter.finish(value == true)
            return
        }
        presenter.panel?.changed = true
    }
}

// A reference to one of the presenter's functions, handed to the panel.
class PresenterFunctionRef(
    val arity: Int,
    val receiver: TextEditPresenter,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val extra: Int,
) : () -> Unit {
    override fun invoke() {
        receiver.panel?.changed = true
    }
}

// A callback run on behalf of its owner.
class WrappedCallback(private val kind: Int, private val owner: Any, private val block: () -> Any?) : () -> Unit {
    override fun invoke() {
        block()
    }
}

class LiveDataObserver<T>(private val block: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}

// A style value changed: it is kept under its kind and the panel is told.
class StyleObserver(
    private val controller: TextEditPanel.StyleController,
    private val callback: PanelStyleCallback,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        controller.applied[kind] = value
        callback.invoke(kind)
    }
}

class StyleStateObserver(private val controller: TextEditPanel.StyleController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        controller.applied[100 + kind] = value
    }
}

// Panel actions: 1 style state, 2 font, 3 done, 4 close.
class PanelAction(private val panel: TextEditPanel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1, 2 -> panel.changed = true
            3 -> panel.close(true)
            4 -> panel.close(false)
        }
    }
}

class PanelStyleCallback(private val panel: TextEditPanel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(styleKind: Int) {
        panel.changed = true
        panel.refreshSticker()
    }
}

// The style sheet hidden by dragging closes the panel.
class SheetCallback(private val panel: TextEditPanel, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) panel.close(false)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

class TabPagerAdapter(
    private val titles: List<String>,
    private val pages: List<Fragment>,
    activity: FragmentActivity,
    private val kind: Int,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}

class PageChangeCallback(private val panel: TextEditPanel, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        panel.selectedTab = position
    }
}

// Tab 0 is the keyboard: picking it brings the input back.
class TabSelectedListener(private val panel: TextEditPanel, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        panel.selectedTab = tab.position
        if (tab.position == 0) panel.inputController.binding.stickerEditView.getBinding().textInput.requestFocus()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

// Input actions: 0 done, 1 text changed, 2 cancel.
class TextInputAction(private val controller: TextInputController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> controller.dismiss()
            1 -> controller.listeners.forEach {
                @Suppress("UNCHECKED_CAST")
                (it as? (Any?) -> Unit)?.invoke(value)
            }
            2 -> {
                controller.clear()
                controller.dismiss()
            }
        }
    }
}

class TextWatcherAdapter(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        @Suppress("UNCHECKED_CAST")
        (target as? (Any?) -> Unit)?.invoke(s?.toString())
    }
}

// Puts the input line into its starting state.
class TextInputLoadTask(private val controller: TextInputController, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.clear()
    }
}

// Starts the style state at its defaults.
class StyleLoadTask(private val controller: TextEditPanel.StyleController, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = controller.state()
        if (state.textColor.value == null) state.textColor.value = -1
        if (state.opacity.value == null) state.opacity.value = 1f
    }
}

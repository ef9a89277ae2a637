package ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A Material bottom sheet dialog that shows one content view. */
open class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /**
     * Shows [view] as the sheet's content, placed by [gravity]; [expanded] opens the sheet at its
     * full height and skips the collapsed state.
     */
    fun showContent(
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        view: View,
        expanded: Boolean = false,
        gravity: Int = DEFAULT_GRAVITY
    ) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        setContentView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        if (expanded) {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        show()
    }

    companion object {
        const val DEFAULT_GRAVITY = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        /**
         * [showContent] for Java callers that leave arguments out: each bit of [mask] (1, 2, 8,
         * 16) stands for an argument that takes its default.
         */
        @JvmStatic
        fun showWithContent(
            dialog: BaseBottomSheetDialog,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            view: View,
            expanded: Boolean,
            gravity: Int,
            mask: Int,
            marker: Any?
        ) {
            dialog.showContent(
                if (mask and 1 != 0) true else cancelable,
                if (mask and 2 != 0) true else canceledOnTouchOutside,
                view,
                if (mask and 8 != 0) false else expanded,
                if (mask and 16 != 0) DEFAULT_GRAVITY else gravity
            )
        }
    }
}

package lib.editor.edit.cutout.bgselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lib.gallery.R
import w9.BgStore

// Asks whether the shown picture becomes the cut-out's background.
class BgSelectSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context)
        column.orientation = LinearLayout.VERTICAL
        val use = Button(inflater.context)
        use.setText(R.string.editor_use_background)
        use.setOnClickListener {
            (activity as? BgPreviewActivity)?.currentItem?.let { BgStore.holder.store().select(it) }
            dismiss()
        }
        column.addView(use)
        return column
    }

    companion object {
        const val TAG = "BgSelectSheet"
    }
}

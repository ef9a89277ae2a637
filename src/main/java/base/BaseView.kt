package base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The base of the editor's compound views.
open class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)

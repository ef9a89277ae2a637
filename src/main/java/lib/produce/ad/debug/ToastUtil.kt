package lib.produce.ad.debug

import android.view.LayoutInflater
import android.widget.TextView
import lib.commons.utils.AppContext
import lib.commons.utils.ToastUtils
import lib.produce.R

/** The debug screens' text toast, shown through ToastUtils in its toast view. */
object ToastUtil {
  fun toast(text: CharSequence) {
    val view = LayoutInflater.from(AppContext.getApp()).inflate(R.layout.utils_toast_view, null)
    view.findViewById<TextView>(android.R.id.message)?.text = text
    ToastUtils.DEFAULT_STYLE.show(view)
  }
}

/*
 * Builds an explanation bottom sheet from the dialog_explain layout when constructed. The content
 * text is a string resource rendered as HTML, and a click on the OK view dismisses the sheet. The
 * built sheet is kept in the dialog field, which the click handler reads when it runs.
 */
package dialog;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import app.device.ClickUtils;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import ui.dialog.BaseBottomSheetDialog;

import galdator.hd.camera.R;

public final class ExplainDialog {
    public BaseBottomSheetDialog dialog;

    public ExplainDialog(final Activity activity) {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_explain, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        // Html.fromHtml turns markup inside the string resource into styled text for the TextView.
        tvContent.setText(Html.fromHtml(contentView.getResources().getString(R.string.iap_feedback_make_sure_account)));
        View tvOk = (View) contentView.findViewById(R.id.tv_ok);
        ClickUtils.setClickListener(tvOk, 0L, new DismissClickHandler(), 1);
        BaseBottomSheetDialog sheetDialog = new BaseBottomSheetDialog(activity, 0);
        sheetDialog.showContent(true, true, contentView, false, 49);
        // Assigned only after showContent, so the field stays null while the sheet is being set
        // up.
        dialog = sheetDialog;
    }

    final class DismissClickHandler extends Lambda implements OneArgFunction {

        DismissClickHandler() {
            super(1);
        }

        /**
         * Invoked when the function is called.
         */
        @Override
        public Object invoke(Object arg) {
            View it = (View) arg;
            // Guards against dialog being null, as it is until the constructor has finished.
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }

    }
}

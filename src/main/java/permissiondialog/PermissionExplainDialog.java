/*
 * Builds and shows a bottom sheet explaining a permission request. The constructor inflates the
 * layout, fills the optional icon and the content text, and wires the OK button to dismiss the
 * sheet and forward the click to the given listener. It then shows the sheet and keeps it in
 * dialog.
 */
package permissiondialog;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.device.ClickUtils;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import ui.dialog.BaseBottomSheetDialog;

import kotlin.Unit;

import galdator.hd.camera.R;

public final class PermissionExplainDialog {
    public BaseBottomSheetDialog dialog;
    public final View.OnClickListener listener;

    public PermissionExplainDialog(Activity activity, Integer num, Integer num2, Integer num3, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.listener = onClickListener;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_explain, null);
        // A null icon resource leaves the layout's own image in place.
        if (!(num == null)) {
            ((ImageView) inflate.findViewById(R.id.iv_mark)).setImageResource(num.intValue());
        }
        TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
        // A given string resource wins; otherwise the content is the camera permission format
        // string filled with the camera name and parsed as HTML.
        if (num3 != null) {
            textView.setText(num3.intValue());
        } else {
            textView.setText(Html.fromHtml(inflate.getResources().getString(R.string.xpro_camera_permission_format, new Object[]{inflate.getResources().getString(R.string.xpro_camera)})));
        }
        final class OkClickListener extends Lambda implements OneArgFunction {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                // Reads dialog at click time, so assigning it only after showing still lets OK
                // dismiss the sheet.
                BaseBottomSheetDialog baseBottomSheetDialog = PermissionExplainDialog.this.dialog;
                if (baseBottomSheetDialog != null) {
                    baseBottomSheetDialog.dismiss();
                }
                // The listener is called after dismissal and must be non-null.
                PermissionExplainDialog.this.listener.onClick(view);
                return Unit.INSTANCE;
            }

            public OkClickListener() {
                super(1);
            }
        }
        ClickUtils.setOnClick(inflate.findViewById(R.id.tv_ok), 0L, new OkClickListener(), 1);
        BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(activity, 0);
        BaseBottomSheetDialog.showWithContent(baseBottomSheetDialog, false, false, inflate, false, 49, 3, null);
        // Kept so the OK handler can dismiss the sheet that was just shown.
        this.dialog = baseBottomSheetDialog;
    }
}

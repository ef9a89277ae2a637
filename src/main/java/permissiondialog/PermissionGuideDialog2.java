/*
 * Builds and shows a bottom sheet that guides the user toward a permission setting. The
 * constructor takes resource IDs for the icon, title text, title size dimension and content text,
 * plus a title string used when OK is pressed. OK dismisses the sheet, checks the title, passes it
 * with EventReporter.INSTANCE to a helper call and hands the activity to
 * PermissionHelper.openAppSettings; Cancel only dismisses.
 */
package permissiondialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.device.ClickUtils;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import app.camera3.PermissionHelper;

import strings.StringDecoder;

import app.tracker.EventReporter;

import ui.dialog.BaseBottomSheetDialog;

import kotlin.Unit;

import galdator.hd.camera.R;

public final class PermissionGuideDialog2 {
    public final Activity activity;
    public BaseBottomSheetDialog dialog;
    /**
     * Read by the OK handler, which stops on a null value.
     */
    public final String title;

    public PermissionGuideDialog2(Activity activity2, int i, int i2, int i3, int i4, String str) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
        this.title = str;
        View inflate = LayoutInflater.from(activity2).inflate(R.layout.dialog_permission_guide, null);
        ((ImageView) inflate.findViewById(R.id.iv_mark)).setImageResource(i);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        textView.setText(i2);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied as is
        // instead of being scaled again.
        textView.setTextSize(0, (float) textView.getResources().getDimensionPixelSize(i3));
        ((TextView) inflate.findViewById(R.id.tv_content)).setText(i4);
        final class ButtonOkListener extends Lambda implements OneArgFunction {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                // Read at click time; a null sheet is skipped and the rest of the handler still
                // runs.
                BaseBottomSheetDialog sheet = PermissionGuideDialog2.this.dialog;
                if (sheet != null) {
                    sheet.dismiss();
                }
                String currentTitle = PermissionGuideDialog2.this.title;
                // Kotlin's check stops the handler here when title is null, before the helper call
                // and the settings call.
                Intrinsics.checkNotNullParameter(currentTitle, StringDecoder.decode("", ""));
                EventReporter reporter = EventReporter.INSTANCE;
                String s = StringDecoder.decode("", "");
                com.google.android.gms.internal.ads.a_2.f("", "",
                        android.support.v4.media.c_2.e(currentTitle), reporter, "permissions", s);
                // Runs last, after the sheet has been dismissed.
                PermissionHelper.openAppSettings(PermissionGuideDialog2.this.activity);
                return Unit.INSTANCE;
            }

            public ButtonOkListener() {
                super(1);
            }
        }
        ClickUtils.setOnClick(inflate.findViewById(R.id.btn_ok), 0L, new ButtonOkListener(), 1);
        final class ButtonCancelListener extends Lambda implements OneArgFunction {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                // Cancel only closes the sheet; PermissionHelper is not called.
                BaseBottomSheetDialog sheet = PermissionGuideDialog2.this.dialog;
                if (sheet != null) {
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }

            public ButtonCancelListener() {
                super(1);
            }
        }
        ClickUtils.setOnClick(inflate.findViewById(R.id.btn_cancel), 0L, new ButtonCancelListener(), 1);
        BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(activity2, 0);
        BaseBottomSheetDialog.showWithContent(baseBottomSheetDialog, false, false, inflate, false, 49, 3, null);
        // Stored after showing; both button handlers read this field at click time.
        this.dialog = baseBottomSheetDialog;
    }
}

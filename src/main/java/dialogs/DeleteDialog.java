package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DialogViews;

import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;

import function.ZeroArgFunction;

import kotlin.Unit;

import galdator.hd.camera.R;

public final class DeleteDialog {
    public final Activity activity;
    public final ZeroArgFunction<Unit> callback;
    public final DialogViews binding;
    public AlertDialog dialog;
    public final ConstraintLayout root;

    public DeleteDialog(Activity activity2, ZeroArgFunction<Unit> zeroArgFunction) {
        this.activity = activity2;
        this.callback = zeroArgFunction;
        View inflate = activity2.getLayoutInflater().inflate(R.layout.dialog_delete, null, false);
        int i = R.id.tv_cancel;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.tv_cancel);
        if (appCompatTextView != null) {
            i = R.id.tv_delete;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.tv_delete);
            if (appCompatTextView2 != null) {
                i = R.id.tv_tip;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.tv_tip);
                if (appCompatTextView3 != null) {
                    ConstraintLayout layout = (ConstraintLayout) inflate;
                    this.binding = new DialogViews(layout, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    Intrinsics.checkNotNull(layout, "binding.root");
                    this.root = layout;
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

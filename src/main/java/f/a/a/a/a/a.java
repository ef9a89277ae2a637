/*
 * Builds a two-button alert from string resource ids and shows it straight away, so the context
 * must be able to host a dialog when the constructor runs.
 */
package f.a.a.a.a;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A two-button message dialog, shown as soon as it is made. */
public class a {
    /**
     * Holds the created dialog. It is already showing when the constructor returns, so a caller
     * can dismiss it through this field.
     */
    public final AlertDialog a;

    public a(Context context, int titleRes, int messageRes, int positiveRes,
             DialogInterface.OnClickListener positive, int negativeRes,
             DialogInterface.OnClickListener negative) {
        a = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, positive)
                .setNegativeButton(negativeRes, negative)
                .create();
        a.show();
    }
}

// A star of the rating dialog (a project class under an AppCompat package name).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import galdator.hd.camera.R;

/** An image that shows a filled star when checked and an empty one when not. */
public class StarCheckView extends AppCompatImageView implements Checkable {
    private boolean checked;

    public StarCheckView(Context context) {
        this(context, null);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_feedback_rate_no);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.drawable.ic_feedback_rate : R.drawable.ic_feedback_rate_no);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}

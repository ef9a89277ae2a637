// Stands for Material 1.3's CircularProgressIndicator (the build links Material 1.2.1, since aapt 1 cannot
// take 1.3's resources): a round, indeterminate progress spinner.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}

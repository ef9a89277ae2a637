/*
 * Runnable that smoothly scrolls a HorizontalScrollView to a fixed horizontal pixel offset. Unlike
 * the center-scroll tasks, it does not mirror the offset for right-to-left layouts.
 */
package camera.popup;

import android.widget.HorizontalScrollView;

@SuppressWarnings({"all"})
public final
class                     ScrollToRunnable implements Runnable {

                public final HorizontalScrollView scrollView;
    public final int offset;
    /* Smooth scroll to target offset position of HorizontalScrollView.
                                        */
    @Override
    public final void run() {

        this.scrollView.smoothScrollTo(offset, 0);
    }

    public ScrollToRunnable(HorizontalScrollView scrollView, int offset) {

        super();
        this.scrollView = scrollView;
        this.offset = offset;
    }
}

/*
 * Runnable that smoothly scrolls a horizontal row so that an item at a given pixel offset comes
 * into view. It is meant to be posted so it runs after layout. In right-to-left layouts it mirrors
 * the offset against the width of the owner's isoContainer, less a 60 dp margin.
 */
package camera.popup;

import android.widget.HorizontalScrollView;

import app.device.DensityUtils;
import app.device.DeviceInfo;

@SuppressWarnings({"all"})
public final
class                     CenterScrollTask implements Runnable {

                             @Override
    public final
                             void run() {

        HorizontalScrollView scrollView = this.scrollView;

                             int offset = this.offset;

        // Right-to-left layouts measure the offset from the end of the row.
        if (DeviceInfo.isRtl()) {

            // For example, a 1000 px isoContainer, an offset of 300 and dpToPx(60) equal to 120 px
            // give a scroll to 1000 - 300 - 120 = 580.
            scrollView.smoothScrollTo(this.owner.isoContainer.getWidth() - offset - DensityUtils.dpToPx(60.0f), 0);

        } else {

            scrollView.smoothScrollTo(offset, 0);
        }
    }
    public final TextOptionPopup owner;

    public final HorizontalScrollView scrollView;
    public final int offset;

    public CenterScrollTask(TextOptionPopup owner, HorizontalScrollView scrollView, int offset) { super();

        this.owner      = owner;
        this.scrollView = scrollView;
        this.offset     = offset;
    }
}

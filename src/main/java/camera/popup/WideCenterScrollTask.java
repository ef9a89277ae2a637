/*
 * Same scroll as CenterScrollTask but for PopupOptionList rows. It smoothly scrolls to the
 * selected icon's offset, mirrored in right-to-left layouts against the row container's width with
 * a 72 dp margin.
 */
package camera.popup;

import android.widget.HorizontalScrollView;

import app.device.DensityUtils;
import app.device.DeviceInfo;

@SuppressWarnings({"all"})
public final
class                     WideCenterScrollTask implements Runnable {

                             @Override
    public final
                             void run() {

        HorizontalScrollView scrollView = this.scrollView;

                             int offset = this.offset;

        // Right-to-left layouts measure the offset from the end of the row.
        if (DeviceInfo.isRtl()) {

            // For example, a 900 px container, an offset of 200 and dpToPx(72) equal to 144 px
            // give a scroll to 900 - 200 - 144 = 556.
            scrollView.smoothScrollTo(this.owner.container.getWidth() - offset - DensityUtils.dpToPx(72.0f), 0);

        } else {

            scrollView.smoothScrollTo(offset, 0);
        }
    }
    public final PopupOptionList owner;

    public final HorizontalScrollView scrollView;
    public final int offset;

    public WideCenterScrollTask(PopupOptionList owner, HorizontalScrollView scrollView, int offset) {

        super();

        this.owner      = owner;
        this.scrollView = scrollView;
        this.offset     = offset;
    }

}

/*
 * Square-format capture mode that reuses BaseModule's mode list, reports isSquareMode as true and
 * inflates its own square layout. getModes removes three entries from the base list whenever the
 * preview surface's width-to-height ratio differs from 1 by more than 1%.
 */
package app.camera.module;

import android.view.ViewGroup;

import java.util.List;

import app.ads.AdConfig;
import controller.CameraController;
import logging.Logger;
import galdator.hd.camera.R;

public class SquareVideoModule extends BaseModule {
    public SquareVideoModule(CameraController controller, ViewGroup contentView) {
        super(controller, contentView);
    }

    @Override
    public List<String> getModes() {
        List<String> modes = super.getModes();
        if (surfaceView != null) {
            double width = surfaceView.getWidth();
            double height = surfaceView.getHeight();
            Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + width);
            Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + height);

            // Example: 1080x1080 gives 0 and keeps every mode, while 1080x1440 gives |0.75 - 1| =
            // 0.25, which exceeds 0.01 and removes three. If both sizes are 0 the result is NaN,
            // the comparison is false and nothing is removed. A zero height with a nonzero width
            // gives Infinity, which removes them.
            if (Math.abs(width / height - 1) > 0.01) {
                // List.remove(Object) drops only the first equal entry and does nothing if the
                // entry is absent.
                modes.remove(AdConfig.decodeString("", ""));
                modes.remove(AdConfig.decodeString("", ""));
                modes.remove(AdConfig.decodeString("", ""));
            }
        }
        return modes;
    }

    @Override
    public String getName() {
        return AdConfig.decodeString("", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_square;
    }

    @Override
    public boolean isSquareMode() {
        return true;
    }
}

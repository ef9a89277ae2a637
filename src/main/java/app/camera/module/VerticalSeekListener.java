/*
 * Keeps a reference to the host panel for a vertical slider listener; no callback methods are
 * overridden here.
 */
package app.camera.module;

import galdator.hd.camera.widget.VerticalSeekBar;

public class VerticalSeekListener implements VerticalSeekBar.OnSlideChangeListener {
    public final CameraUiHost panel;

    public VerticalSeekListener(CameraUiHost panel) {
        this.panel = panel;
    }
}

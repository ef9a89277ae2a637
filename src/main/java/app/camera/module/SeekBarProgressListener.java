/*
 * Forwards every progress change to the panel's updateProgress, whether it comes from the user or
 * from code, since fromUser is not checked. Touch start and stop do nothing.
 */
package app.camera.module;

import android.widget.SeekBar;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final CameraUiHost panel;

    public SeekBarProgressListener(CameraUiHost panel) {
        this.panel = panel;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.panel.updateProgress(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

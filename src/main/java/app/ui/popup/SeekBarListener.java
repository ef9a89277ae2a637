/*
 * Forwards the user's drags on the beauty slider to the popup's label update and to its callback.
 * Calls to setProgress from code are ignored, so any code that sets the slider must update the
 * popup itself.
 */
package app.ui.popup;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BeautyPopup popup;

    public SeekBarListener(BeautyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        popup.updateProgress(progress);
        if (popup.callback != null) {
            popup.callback.showProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

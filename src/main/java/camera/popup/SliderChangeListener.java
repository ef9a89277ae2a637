/*
 * Seek bar listener that applies the slider's current value to the camera engine while the user
 * drags it. It also reports whether that value is below or above zero. The start and stop tracking
 * callbacks do nothing.
 */
package camera.popup;

import android.widget.SeekBar;

import app.ads.AdConfig;
import app.tracker.EventReporter;

@SuppressWarnings({"all"})
public
class                     SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final TextOptionPopup owner;

    @Override
    public
                            void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Programmatic progress changes are ignored, so setting the slider in code neither applies
        // nor reports a value.
        if (fromUser) {

            // Reads the value from the owner's seekBar rather than the progress argument, so
            // owner.seekBar must be set before the user drags.
            this.owner.cameraController.applySliderValue(owner.seekBar.getCurrValue(), true);

            // Report the direction of the change.
            float fv = owner.seekBar.getCurrValue();
            EventReporter reporter = EventReporter.INSTANCE;
            String moduleId = AdConfig.moduleName;
            final String eventId = AdConfig.decodeString("", "");
            String eventTag = "";

            // At exactly zero neither branch runs, and the tag stays the empty literal.
            if (fv < 0) {
                eventTag = AdConfig.decodeString("", "");
            } else {
                if (fv > 0) {
                    eventTag = AdConfig.decodeString("", "");
                }
            }

            reporter.reportEvent(moduleId, eventId, eventTag);
        }
    }

    public SliderChangeListener(TextOptionPopup owner) {

        super();
        this.owner = owner;
    }

    @Override
    public         void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public         void onStopTrackingTouch(SeekBar seekBar) {

    }
}

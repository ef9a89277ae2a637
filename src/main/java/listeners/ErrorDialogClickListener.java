/*
 * Routes a click by the kind fixed at construction, casting owner to the type that kind implies,
 * so a mismatched owner throws ClassCastException on click. The flash path builds a popup from the
 * modes the open camera reports and writes the pick to both settings and camera. The submit path
 * sends one event per ticked wish and one for typed text, stores when feedback was given and
 * closes the sheet.
 */
package listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.AppCompatEditText;

import app.camera.module.CameraUiHost;
import app.feedback.FeedbackDialog;
import app.popup.FlashModePopup;
import app.ui.DialogClickDispatcher;
import camera.CameraDevice;
import app.tracker.EventReporter;
import feedback.FeedbackPrefs;
import model.FeedbackOption;

import galdator.hd.camera.R;
import galdator.hd.camera.settings.activity.DebugActivity;
import galdator.hd.camera.splash.EntranceCrashHandleActivity;

/** One click listener class for several owners; kind says which owner and which button. */
public final class ErrorDialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ErrorDialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0, 2, 4 and 5 act; any other kind, including 1 and 3, does nothing.
        switch (kind) {
            case 0:
                // the upgrade dialog's close button: the dialog's own close step
                new DialogClickDispatcher(owner, 0).onClick(view);
                break;
            case 4:
                showFlashModes((CameraUiHost) owner, view);
                break;
            case 2:
                submitFeedback((FeedbackDialog) owner);
                break;
            case 5: {
                // the debug screen's error dialog: the corrupted-install screen shows it
                DebugActivity activity = (DebugActivity) owner;
                activity.startActivity(new Intent(activity, EntranceCrashHandleActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /** The flash button: a popup of the flash modes the camera offers; the pick is kept and set on the camera. */
    static void showFlashModes(CameraUiHost host, View anchor) {
        // With no open camera there is no list of modes to offer, so the click is ignored.
        CameraDevice device = host.cameraEngine.cameraDevice;
        if (device == null) {
            return;
        }
        host.hide();
        // The pick is saved to settings first, then set on the camera only if one is still open,
        // since it may close while the popup shows; the icon follows the pick either way.
        FlashModePopup popup = new FlashModePopup(host.cameraModule.activity, device.getSupportedFlashModes(), mode -> {
            host.cameraSettings.setFlashMode(mode);
            if (host.cameraEngine.cameraDevice != null) {
                host.cameraEngine.cameraDevice.setFlashMode(mode);
            }
            host.updateFlashIcon(mode);
        });
        View content = LayoutInflater.from(popup.context).inflate(R.layout.view_flash, null);
        // All four options start hidden, so only modes the camera reports and the popup maps to a
        // view reappear.
        for (int id : new int[]{R.id.flash_off, R.id.flash_on, R.id.flash_auto, R.id.flash_light}) {
            content.findViewById(id).setVisibility(View.GONE);
        }
        String current = host.cameraSettings.getFlashMode();
        for (String mode : popup.modes) {
            // flashIdFor gives -1 for a mode with no option view, and such a mode is left out.
            int id = popup.flashIdFor(mode);
            if (id == -1) {
                continue;
            }
            View option = content.findViewById(id);
            option.setVisibility(View.VISIBLE);
            option.setTag(mode);
            // Only the option equal to the stored mode is marked; with no stored mode none is.
            option.setSelected(mode.equals(current));
            option.setOnClickListener(popup);
            popup.optionViews.add(option);
        }
        popup.selectedView = anchor;
        popup.popupWindow.setContentView(content);
        popup.popupWindow.showAsDropDown(anchor);
        anchor.setBackgroundResource(R.drawable.shape_bg_fillet_5);
        host.settingsPopup = popup;
    }

    /** The collect-feedback sheet's submit: reports the ticked wishes and the text, then closes. */
    static void submitFeedback(FeedbackDialog dialog) {
        List<FeedbackOption> options = dialog.selectedOptions != null ? dialog.selectedOptions : new ArrayList<>();
        String source = String.valueOf(dialog.source);
        EventReporter reporter = EventReporter.INSTANCE;
        for (FeedbackOption option : options) {
            if (option.checked) {
                // The event value is the option text's resource entry name, not the shown string,
                // so it is the same in every language.
                reporter.reportEvent("feedback_collect", source, dialog.activity.getResources().getResourceEntryName(option.textRes));
            }
        }
        AppCompatEditText editText = dialog.editText;
        // Typed text counts only while the field is visible; it is trimmed and skipped when blank.
        if (editText != null && editText.getVisibility() == View.VISIBLE) {
            String text = String.valueOf(editText.getText()).trim();
            if (!text.isEmpty()) {
                reporter.reportEvent("feedback_collect", source, text);
            }
        }
        FeedbackPrefs.getInstance().setFeedbackDone(System.currentTimeMillis());
        Toast.makeText(dialog.activity, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}

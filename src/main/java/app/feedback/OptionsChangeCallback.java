/*
 * Reacts to each option toggle: it stores the option list on the dialog, enables submit when at
 * least one option is checked, and treats the last option as a switch for the free-text field.
 * When that last entry is checked, the field is shown and the soft keyboard is requested. When it
 * is unchecked, the field and the keyboard are hidden. Toggles at other positions only change the
 * submit state.
 */
package app.feedback;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import function.TwoArgFunction;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.device.KeyboardResultReceiver;

import kotlin.Unit;

import lib.commons.utils.AppContext;

import model.FeedbackOption;

import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class OptionsChangeCallback extends Lambda implements TwoArgFunction {
    public final FeedbackDialog dialog;

    public OptionsChangeCallback(FeedbackDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object index, Object list) {
        int position = ((Number) index).intValue();
        List options = (List) list;
        Intrinsics.checkNotNullParameter(options, StringDecoder.decode("", ""));
        this.dialog.selectedOptions = options;
        TextView submitButton = this.dialog.submitButton;
        if (submitButton != null) {
            // Submit is enabled once any option is checked
            boolean enabled;
            done:
            {
                none:
                {
                    // The labelled blocks work as an any-match: running out of entries breaks to
                    // the false branch, and the first checked entry sets true; an empty list gives
                    // false. Example: [false, true, false] stops at the second entry, so enabled
                    // is true.
                    if (!options.isEmpty()) {
                        Iterator iterator = options.iterator();

                        do {
                            if (!iterator.hasNext()) {
                                break none;
                            }
                        } while (!((FeedbackOption) iterator.next()).checked);

                        enabled = true;
                        break done;
                    }
                }

                enabled = false;
            }

            submitButton.setEnabled(enabled);
        }

        AppCompatEditText editText = dialog.editText;
        // Only a toggle of the final entry changes the text field; with the adapter's seven
        // options, that is position 6.
        if (editText != null && position == options.size() - 1) {
            if (((FeedbackOption) options.get(options.size() - 1)).checked) {
                // 0 is VISIBLE here and 8 below is GONE.
                editText.setVisibility(0);
                editText.requestFocus();
                Object service = AppContext.get().getSystemService(StringDecoder.decode("", ""));
                InputMethodManager inputManager = (InputMethodManager) service;
                if (inputManager != null) {
                    // Focusability is set again here because EditTouchListener clears it during a
                    // drag.
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    // The result receiver gets the keyboard's show result on a Handler bound to
                    // the calling thread's looper.
                    inputManager.showSoftInput(editText, 0, new KeyboardResultReceiver(new Handler()));
                    // For toggleSoftInput, 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY.
                    inputManager.toggleSoftInput(2, 1);
                }
            } else {
                editText.setVisibility(8);
                Object service = AppContext.get().getSystemService(StringDecoder.decode("", ""));
                InputMethodManager inputManager = (InputMethodManager) service;
                if (inputManager != null) {
                    // The hide uses the field's window token and passes 0 as the flags.
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }

        return Unit.INSTANCE;
    }

}

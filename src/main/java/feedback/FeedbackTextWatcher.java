/*
 * Watches the feedback text field and, after each edit, enables the submit button only when the
 * trimmed content is at least the activity's minLength characters long. Only afterTextChanged
 * acts; the other two callbacks are empty.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import lib.produce.feedback.activity.FeedbackActivity;

import binding.FeedbackBinding;
import text.TextUtils2;
import util.Logger;

public final class FeedbackTextWatcher implements TextWatcher {

    public FeedbackTextWatcher(FeedbackActivity activity2) {
        activity = activity2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        // Submit is enabled once the trimmed text reaches the minimum length
        try {
            FeedbackBinding binding = activity.binding;
            // Reads etContent rather than s; e.g. with minLength 10, "  hello world " trims to 11
            // characters and submit is enabled.
            binding.btnSubmit.setEnabled(TextUtils2.trim(String.valueOf(binding.etContent.getText())).toString().length() >= activity.minLength);
        } catch (Exception e) {
            // Any exception is logged rather than propagated, and the button keeps its previous
            // state.
            Logger.logError("feedback", "updateBtnStatus()", e, true);
        }
    }

    public final FeedbackActivity activity;
}

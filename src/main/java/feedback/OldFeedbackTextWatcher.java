/*
 * Gates the old feedback screen's submit button on text length: after each edit, submit is enabled
 * only when the trimmed text in etContent has at least minLength characters.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import lib.produce.feedback.activity.OldFeedbackActivity;

import binding.OldFeedbackBinding;
import text.TextUtils2;
import util.Logger;

public final class OldFeedbackTextWatcher implements TextWatcher {
    public OldFeedbackTextWatcher(OldFeedbackActivity activity2) {
        activity = activity2;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }

        // Submit is enabled once the trimmed text reaches the minimum length
        try {
            OldFeedbackBinding binding = this.activity.binding;
            // Reads the text from etContent, not from editable; e.g. with minLength 5, "  abc  "
            // trims to 3 characters and submit stays disabled.
            binding.btnSubmit.setEnabled(TextUtils2.trim(String.valueOf(binding.etContent.getText())).toString().length() >= this.activity.minLength);
        } catch (Exception e) {
            // Any exception is logged rather than propagated, and the button keeps its previous
            // state.
            Logger.logError("feedback", "updateBtnStatus()", e, true);
        }
    }

    public final OldFeedbackActivity activity;


}

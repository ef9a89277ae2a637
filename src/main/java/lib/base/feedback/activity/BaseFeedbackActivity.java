/*
 * onCreate inflates the form, hides the photo controls, lays out the reasons a subclass gives and
 * wires close and submit. Subclasses also supply the header, ad settings and the reason and submit
 * switches. Submit taps go through submit(), which checks the reason rule before calling onSubmit.
 * Whether a reason is picked is read from the checked flags of getReasons() each time.
 */
package lib.base.feedback.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.feedback2.ReasonAdapter;
import binding.OldFeedbackBinding;
import lib.base.feedback.FeedbackReason;
import lib.base.feedback.ads.config.AdConfig;
import ui.dialog.BaseActivity;

/**
 * A feedback form: the reasons a screen gives, a text field and submit. What submit does, and
 * whether a reason must be picked first, is the screen's choice.
 */
public abstract class BaseFeedbackActivity extends BaseActivity {
    public OldFeedbackBinding binding;

    public abstract void onSubmit();

    public abstract AdConfig getAdConfig();

    public abstract FeedbackReason[] getReasons();

    public abstract boolean showsAd();

    public abstract boolean isReasonRequired();

    public abstract boolean isSubmitEnabled();

    public abstract int getHeaderRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OldFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getHeaderRes());
        binding.ivBarClose.setOnClickListener(v -> finish());
        binding.ivFeedbackTakePhotos.setVisibility(View.GONE);
        binding.llAddPhotos.setVisibility(View.GONE);
        // A flexbox layout wraps the reason items onto as many rows as they need.
        binding.rvReason.setLayoutManager((RecyclerView.LayoutManager) new FlexboxLayoutManager(this));
        // After a reason tap, the reminder hides once any reason is checked. Unchecking every
        // reason does not show it again.
        binding.rvReason.setAdapter(new ReasonAdapter(getReasons(), position -> {
            if (isReasonSelected()) {
                binding.tvRemind.setVisibility(View.GONE);
            }
        }));
        // The enabled state is read only once here, so a later change in isSubmitEnabled's answer
        // does not reach the button.
        binding.btnSubmit.setEnabled(isSubmitEnabled());
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * True when at least one reason is checked; an empty array gives false.
     */
    public boolean isReasonSelected() {
        for (FeedbackReason reason : getReasons()) {
            if (reason.checked) {
                return true;
            }
        }
        return false;
    }

    /** With a reason required and none picked, the reminder shows instead. */
    public void submit() {
        if (isReasonRequired() && !isReasonSelected()) {
            binding.tvRemind.setVisibility(View.VISIBLE);
            // The form scrolls back to its top as the reminder shows.
            binding.scrollView.scrollTo(0, 0);
            return;
        }
        onSubmit();
    }
}

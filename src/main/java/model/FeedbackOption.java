package model;

/** One reason or wish that the user can tick in a feedback list: its text and whether it is ticked. */
public class FeedbackOption {
    public final int textRes;
    public boolean checked;

    public FeedbackOption(int textRes, boolean checked) {
        this.textRes = textRes;
        this.checked = checked;
    }

    public FeedbackOption(int textRes) {
        this(textRes, false);
    }

    /** Bit 2 of the mask: checked was left out and starts false. */
    public FeedbackOption(int textRes, boolean checked, int mask) {
        this(textRes, (mask & 2) != 0 ? false : checked);
    }
}

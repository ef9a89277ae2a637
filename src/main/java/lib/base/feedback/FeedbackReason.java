// Name under which the rate feedback screen lists its reasons; the class is model.FeedbackOption.
package lib.base.feedback;

import model.FeedbackOption;

public class FeedbackReason extends FeedbackOption {
    public FeedbackReason(int textRes, boolean checked, int mask) {
        super(textRes, checked, mask);
    }
}

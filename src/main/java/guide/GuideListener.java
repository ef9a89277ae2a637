package guide;

/** Told when an upgrade guide dialog shows, is closed or cancelled, and is dismissed. */
public abstract class GuideListener {
    public void onGuideShown(GuideView view) {
    }

    public void onButtonClick(GuideView view) {
    }

    public void onClose(GuideView view) {
    }

    public void onDismiss(GuideView view) {
    }
}

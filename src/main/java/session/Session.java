package session;

import guide.GuideView;

/** Observes the upgrade dialogs: shown, closed with the update button, dismissed. */
public interface Session {
    void onDialogShown(GuideView view);

    void onClosed(GuideView view);

    void onDialogDismissed(GuideView view);
}

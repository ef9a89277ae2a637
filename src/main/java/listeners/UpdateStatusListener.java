package listeners;

/** Told when the user cancels a started update flow (true immediate, false flexible). */
public interface UpdateStatusListener {
    void onCanceled(boolean immediate);
}

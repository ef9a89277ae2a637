package camera.popup;

/** The pro-mode panel that the option popups report their choice back to. */
public interface PopupCallback {
}

package app.list;

/** The main settings list (settinglist.SettingAdapter) as the row handler names it. */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    /** Told the id of the settings row the user clicked. */
    public interface Listener {
        void handleSettingItem(int option);
    }
}

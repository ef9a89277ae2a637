package app.camera.settings.model;

/** One row of the capture settings screen: viewType 0 is a switch, 1 a choice showing its current entry. */
public class SettingItem {
    public int titleRes;
    public int nameRes;
    public int descriptionRes;
    public int viewType;
    public boolean checked;
    public String choices;
    public int marginStart;
    public int marginEnd;
    public int marginTop;
}

package app.core.main.settings.item;

/** One row of a per-section settings screen: type 0 is a switch, type 1 a choice with its value. */
public class SettingItem {
    public int id;
    public int titleRes;
    public int summaryRes;
    public int type;
    public boolean checked;
    public String valueText;
    public int paddingTop;
    public int paddingBottom;
    public int marginTop;
    public int marginStart;
    public int marginEnd;
}

package model;

/**
 * One row of the main settings list. viewType: 0 section header, 1 setting row, 2 promotion banner,
 * 3 version line; widgetType: 0 switch, 1 current value, -1 none; cornerType: 0 top, 2 bottom, 3 single.
 */
public class SettingItem {
    public int viewType = 1;
    public int headerTitleRes;
    public int settingId = -1;
    public int iconRes;
    public int titleRes;
    public int descRes;
    public String summary;
    public int widgetType = -1;
    public boolean isChecked;
    public int cornerType = 1;
    public String valueText;
    public boolean showRedDot;
    public String versionText;
}

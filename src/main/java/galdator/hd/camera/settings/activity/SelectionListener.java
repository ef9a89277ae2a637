/*
 * Receives a stamp format choice from a list picker and, for either of its two kinds, switches
 * photo stamping on through PhotoSettingActivity.enableStamp, ignoring the chosen string.
 */
package galdator.hd.camera.settings.activity;

import app.core.main.ui.dialog.StringSelectionListener;

public final class SelectionListener implements StringSelectionListener {

    // 0: date stamp format picker, 1: GPS stamp format picker
    public final int kind;
    /**
     * Must be a PhotoSettingActivity, since onSelected casts it.
     */
    public final Object target;

    public SelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelected(String s) {
        switch (this.kind) {
            case 0:
                PhotoSettingActivity.enableStamp((PhotoSettingActivity) this.target);
                break;
            case 1:
                PhotoSettingActivity.enableStamp((PhotoSettingActivity) this.target);
                break;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException here.
                throw null;
        }

    }
}

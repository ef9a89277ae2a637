/*
 * Saves the integer typed into an edit text under the "dpi_sb" setting after each text change,
 * calling SettingsHolder.INSTANCE.init() before every write; on any exception it logs a warning
 * and saves -1 instead.
 */
package galdator.hd.camera.settings.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import logging.Logger;

import lib.store.prefs.SettingsStore;

import app.settings.SettingsHolder;

public final class ScreenBrightnessWatcher implements TextWatcher {

    public final AppCompatEditText text;

    public ScreenBrightnessWatcher(AppCompatEditText text) {
        this.text = text;
    }

    public void afterTextChanged(Editable s) {
        try {
            String value = String.valueOf(text.getText());
            // For example "120" saves 120, while an empty or non-numeric field throws here and the
            // catch saves -1.
            int sb = Integer.parseInt(value);
            SettingsHolder.INSTANCE.init();
            SettingsStore.getInstance().setValue("dpi_sb", sb, false);
        } catch (Exception e) {
            Logger.warning("ScreenBrightness", e.getMessage(), false);
            // init() runs again here because the exception may come from parseInt, before the try
            // block's own init() was reached.
            SettingsHolder.INSTANCE.init();
            SettingsStore.getInstance().setValue("dpi_sb", -1, false);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Saves the integer typed into an edit text under the "dpi_iq" setting after each text change,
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

public final class ImageQualityWatcher implements TextWatcher {

    public final AppCompatEditText text;

    public ImageQualityWatcher(AppCompatEditText text) {
        this.text = text;
    }

    public void afterTextChanged(Editable s) {
        try {
            String value = String.valueOf(text.getText());
            // Parses the watched field, not the passed Editable: "85" saves 85, while "", "8.5" or
            // text beyond the int range throws here and saves -1.
            int quality = Integer.parseInt(value);
            SettingsHolder.INSTANCE.init();
            SettingsStore.getInstance().setValue("dpi_iq", quality, false);
        } catch (Exception e) {
            Logger.warning("ImageQuality", e.getMessage(), false);
            SettingsHolder.INSTANCE.init();
            SettingsStore.getInstance().setValue("dpi_iq", -1, false);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Handles one checkbox toggle in a multi-choice ad config dialog. It records the toggle in the
 * shared checked array and rebuilds a comma-separated list of every checked value. It stores that
 * list in the DebugAdActivity static field picked by the dialog's config name, then refreshes the
 * activity. Finally it copies all four static configs into the DebugSettings singleton and writes
 * each one to ConfigManager's preferences, so a single toggle persists every config, not just the
 * one edited.
 */
package app.debug;

import android.content.DialogInterface;
import android.support.v4.media.c_2;

import androidx.fragment.app.m_2;

import app.ads.AdConfig;

import adconfig.DebugSettings;

import app.device.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

import lib.produce.ad.debug.DebugAdActivity;

public final class AdConfigChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] $adsChecked;
    public final String $adsConfigName;
    public final String[] $adsValue;
    public final DebugAdActivity this$0;

    public AdConfigChoiceListener(boolean[] adsChecked, String[] adsValue, String adsConfigName, DebugAdActivity debugAdActivity) {
        this.$adsChecked = adsChecked;
        this.$adsValue = adsValue;
        this.$adsConfigName = adsConfigName;
        this.this$0 = debugAdActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        boolean[] adsChecked = this.$adsChecked;
        String[] adsValue = this.$adsValue;
        String adsConfigName = this.$adsConfigName;
        DebugAdActivity activity = this.this$0;
        Intrinsics.checkNotNullParameter(adsChecked, "$adsChecked");
        Intrinsics.checkNotNullParameter(adsValue, "$adsValue");
        Intrinsics.checkNotNullParameter(adsConfigName, "$adsConfigName");
        Intrinsics.checkNotNullParameter(activity, "");
        boolean hasContent = false;
        // Writes into the array passed to the constructor, so every holder of that array sees the
        // new checked state and later toggles build on it.
        adsChecked[which] = isChecked;
        StringBuilder builder = c_2.e("[");
        int length = adsValue.length;
        // The loop is bounded by the values array, so the checked array must be at least as long.
        // Example: with values {"a","b","c"} and only a and c checked, the loop appends "a,c,"
        // before the trailing comma is trimmed.
        for (int index = 0; index < length; index++) {
            if (adsChecked[index]) {
                builder.append(adsValue[index]);
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            hasContent = true;
        }
        // Drop the trailing separator
        if (hasContent && builder.charAt(builder.length() - 1) == ',') {
            builder.deleteCharAt(builder.length() - 1);
        }
        // With nothing checked, no comma was appended, so trimming leaves the builder as it was
        // before the loop and only the closing bracket is added.
        builder.append("]");
        // A name matching no case changes no static field, but the views are still refreshed and
        // all four configs are still saved.
        switch (adsConfigName) {
            case "Full Config":
                String fullValue = builder.toString();
                Intrinsics.checkNotNull(fullValue, "sb.toString()");
                DebugAdActivity.fullConfig = fullValue;
                break;
            case "Banner Config":
                String bannerValue = builder.toString();
                Intrinsics.checkNotNull(bannerValue, "sb.toString()");
                DebugAdActivity.bannerConfig = bannerValue;
                break;
            case "Card Config":
                String cardValue = builder.toString();
                Intrinsics.checkNotNull(cardValue, "sb.toString()");
                DebugAdActivity.cardConfig = cardValue;
                break;
            case "Reward Video Config":
                String rewardValue = builder.toString();
                Intrinsics.checkNotNull(rewardValue, "sb.toString()");
                DebugAdActivity.rewardVideoConfig = rewardValue;
                break;
            default:
                break;
        }
        activity.refreshViews();
        // Reads all four static fields after the update, so the settings and preferences always
        // hold the full current set.
        DebugSettings settings = DebugSettings.Companion.getInstance();
        String fullConfig = DebugAdActivity.fullConfig;
        String bannerConfig = DebugAdActivity.bannerConfig;
        String cardConfig = DebugAdActivity.cardConfig;
        String rewardVideoConfig = DebugAdActivity.rewardVideoConfig;
        Intrinsics.checkNotNullParameter(fullConfig, AdConfig.decodeString("", ""));
        Intrinsics.checkNotNullParameter(bannerConfig, AdConfig.decodeString("", ""));
        Intrinsics.checkNotNullParameter(cardConfig, AdConfig.decodeString("", ""));
        Intrinsics.checkNotNullParameter(rewardVideoConfig, AdConfig.decodeString("", ""));
        settings.fullConfig = fullConfig;
        settings.bannerConfig = bannerConfig;
        settings.cardConfig = cardConfig;
        settings.rewardVideoConfig = rewardVideoConfig;
        // Each config goes through its own editor and apply, which updates memory at once and
        // writes to disk asynchronously.
        ConfigManager.getInstance().preferences.edit().putString(AdConfig.decodeString("", ""), fullConfig).apply();
        ConfigManager.getInstance().preferences.edit().putString(AdConfig.decodeString("", ""), bannerConfig).apply();
        ConfigManager.getInstance().preferences.edit().putString(AdConfig.decodeString("", ""), cardConfig).apply();
        m_2.f(ConfigManager.getInstance().preferences, AdConfig.decodeString("", ""), rewardVideoConfig);
    }
}

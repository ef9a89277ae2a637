package app.tips;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.device.ConfigManager;
import galdator.hd.camera.databinding.DialogTipsBinding;

/**
 * Explains a camera option once it is switched on: title, description, a "don't show again" box
 * (stored under prefKey when ticked) and an OK button. Shows itself when made.
 */
public class TipDialog implements View.OnClickListener {
    public final Activity activity;
    public final String prefKey;
    public final Dialog dialog;
    public final DialogTipsBinding binding;

    public TipDialog(Activity activity, int titleRes, int messageRes, String prefKey) {
        this.activity = activity;
        this.prefKey = prefKey;
        binding = DialogTipsBinding.inflate(activity.getLayoutInflater());
        binding.firstText.setText(titleRes);
        binding.secondText.setText(messageRes);
        binding.thirdText.setOnClickListener(this);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (binding.checkBox.isChecked()) {
            ConfigManager.getInstance().putBoolean(prefKey, true, false);
        }
        dialog.dismiss();
    }
}

package layoutbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import galdator.hd.camera.databinding.ActivitySettingBinding;

/** The main settings layout's binding under the name the screen uses; hands on to ActivitySettingBinding. */
public final class SettingBinding {
    public final ActivitySettingBinding binding;
    public final View ivReturn;
    public final View settingList;

    public SettingBinding(ConstraintLayout root, AppCompatImageView ivReturn, RecyclerView settingList) {
        binding = new ActivitySettingBinding(root, root, ivReturn, settingList);
        this.ivReturn = binding.imageView;
        this.settingList = binding.recyclerView;
    }
}

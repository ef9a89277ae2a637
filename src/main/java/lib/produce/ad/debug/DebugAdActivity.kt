/*
 * Shows and edits debug ad settings. The static config strings are printed in four labels by
 * refreshViews. showConfig reads a stored string from ConfigManager preferences and pre-ticks
 * matching entries in a multi-choice dialog. AdConfigChoiceListener handles the ticks, and it is
 * given the same checked array, the values, the title and this activity. The Java-side listeners
 * reach the activity and its @JvmField statics directly.
 */
package lib.produce.ad.debug

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.debug.ActionClickListener
import app.debug.AdConfigChoiceListener
import app.debug.AdToggleListener
import app.debug.ButtonClickListener
import app.debug.SwitchClickListener
import app.debug.SwitchListener
import app.device.ConfigManager
import lib.produce.R
import lib.produce.databinding.ActivityDebugAdBinding
import ui.dialog.BaseActivity
import app.device.ActivityHelper as SystemBarUtil

/**
 * Ad debug page: picks the ad order of each placement (full screen, banner, card, reward video)
 * and switches the ad logs.
 */
class DebugAdActivity : BaseActivity() {

  /**
   * Set in onCreate before any view lookup; touching it earlier throws.
   */
  private lateinit var binding: ActivityDebugAdBinding

  companion object {
    @JvmField
    val TAG: String = "DebugAdActivity"

    /**
     * Starts as "[]" until something reassigns it; refreshViews prints whatever it holds.
     */
    @JvmField
    var fullConfig: String = "[]"

    @JvmField
    var bannerConfig: String = "[]"

    @JvmField
    var cardConfig: String = "[]"

    @JvmField
    var rewardVideoConfig: String = "[]"

    @JvmField
    val fullConfigKey: String = "debug_full_config"

    /**
     * Entries are matched as substrings of the stored preference in showConfig.
     */
    @JvmField
    val fullConfigList: Array<String> = arrayOf("a-i-h", "f-i-h", "a-i-m", "a-i-r", "f-i-r")

    @JvmField
    val fullConfigDefault: String = "[]"

    /**
     * Names and values are the same strings, so the dialog shows the raw codes.
     */
    @JvmField
    val rewardAdNames: Array<String> = arrayOf("admob-r-", "am1-r-")

    @JvmField
    val rewardAdValues: Array<String> = arrayOf("admob-r-", "am1-r-")

    /**
     * Sized from the values array so one flag exists per choice.
     */
    @JvmField
    val rewardAdChecked: BooleanArray = BooleanArray(rewardAdValues.size)

    @JvmField
    val cardAdNames: Array<String> = arrayOf("a-n-h", "f-n-h", "a-n-m", "a-n-r", "f-n-r")

    @JvmField
    val cardAdValues: Array<String> = arrayOf("a-n-h", "f-n-h", "a-n-m", "a-n-r", "f-n-r")

    @JvmField
    val cardAdChecked: BooleanArray = BooleanArray(cardAdValues.size)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDebugAdBinding.inflate(layoutInflater)
    setContentView(binding.root)
    SystemBarUtil.fitStatusBar(binding.root)

    // Each lookup uses ?., so a view missing from the layout is simply left unwired.
    findViewById<CompoundButton>(R.id.ad_test_ap_openAd_checkBox)?.setOnCheckedChangeListener(SwitchListener.adToggle)
    findViewById<android.view.View>(R.id.splash_layout)?.setOnClickListener(ButtonClickListener(this, 0))
    findViewById<android.view.View>(R.id.openAd_layout)?.setOnClickListener(ActionClickListener(this, 0))
    findViewById<android.view.View>(R.id.activity_debug_ad_view)?.setOnClickListener(SwitchClickListener(this, 0))
    findViewById<CompoundButton>(R.id.ad_test_inner_checkBox)?.setOnCheckedChangeListener(AdToggleListener.INSTANCE)

    // Runs last, so the labels show whatever the statics hold when the screen opens.
    refreshViews()
  }

  fun showConfig(title: String, key: String, list: Array<String>, default: String) {
    // A null from preferences falls back to the default, so current is never null.
    val current = ConfigManager.getInstance().preferences.getString(key, default) ?: default
    // Substring test: with "[a-i-h,f-n-r]" stored, only the entries "a-i-h" and "f-n-r" of the
    // given list come out ticked.
    val checked = BooleanArray(list.size) { current.contains(list[it]) }
    showConfigDialog(title, list, list, checked)
  }

  fun showConfigDialog(title: String, names: Array<String>, values: Array<String>, checked: BooleanArray) {
    AlertDialog.Builder(this)
      .setTitle(title)
      .setMultiChoiceItems(names, checked, AdConfigChoiceListener(checked, values, title, this))
      .setPositiveButton(android.R.string.ok, null)
      .show()
  }

  fun refreshViews() {
    findViewById<TextView>(R.id.tv_splash_title)?.text = "Full Config: $fullConfig"
    findViewById<TextView>(R.id.tv_inner_title)?.text = "Banner Config: $bannerConfig"
    findViewById<TextView>(R.id.tv_outer_title)?.text = "Card Config: $cardConfig"
    findViewById<TextView>(R.id.tv_ob_title)?.text = "Reward Video Config: $rewardVideoConfig"
  }
}

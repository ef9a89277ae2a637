/*
 * Debug page for editing the stored remote config as JSON. The config holds ad switches, intervals
 * and expiry, update-prompt switches and a cutout switch, each explained in the on-screen note.
 * The page follows the same load, show and save flow as the app config page and uses the same
 * layout. Unlike that page, Done saves any valid JSON object without checking keys or values.
 * fillDefaultValues in the companion holds the nine defaults used on first run, after a parse
 * failure and on reset.
 */
package lib.produce.ad.debug

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import ui.dialog.BaseActivity
import config.DebugConfigManager
import org.json.JSONException
import org.json.JSONObject
import lib.produce.R
import app.device.ActivityHelper as SystemBarUtil

/**
 * remoteConfig 相关参数 debug 配置页
 */
class DebugRemoteConfigActivity : BaseActivity() {

    private var toggleSwitch: SwitchCompat? = null
    private var configEditText: EditText? = null
    /**
     * Working copy; replaced when Done's text parses, otherwise filled in place by
     * fillDefaultValues.
     */
    private var config = JSONObject()

    companion object {

        /**
         * 广告相关配置
         */
        private const val KEY_AD_EDITOR_SAVE_SWITCH = "ad_editor_save_switch"
        private const val KEY_AD_ENTRANCE_SWITCH = "ad_entrance_switch"
        private const val KEY_AD_ENTRANCE_INTERVALS = "ad_entrance_intervals"
        private const val KEY_AD_EXPIRED_TIMESTAMP_CONFIG = "ad_expired_timestamp_config"
        private const val KEY_AD_MEDIA_DETAILS_BANNER_SWITCH = "ad_media_details_banner_switch"
        private const val KEY_AD_MEDIA_EDIT_SAVE_BANNER_SWITCH = "ad_media_edit_save_banner_switch"

        private const val KEY_VALUE_UPGRADE_MAIN = "value_upgrade_main"
        private const val KEY_VALUE_UPGRADE_SETTING = "value_upgrade_setting"

        /**
         * 其他相关配置
         */
        private const val KEY_APP_IS_SHOW_CUTOUT = "is_show_cutout"

        // Writes all nine keys as strings, overwriting those keys and leaving any other key in
        // config untouched.
        fun fillDefaultValues(config: JSONObject) {
            config.put(KEY_AD_EDITOR_SAVE_SWITCH, "1")
            config.put(KEY_AD_ENTRANCE_SWITCH, "1")
            config.put(KEY_AD_ENTRANCE_INTERVALS, "3600000")
            config.put(KEY_AD_EXPIRED_TIMESTAMP_CONFIG, "1800000")
            config.put(KEY_AD_MEDIA_DETAILS_BANNER_SWITCH, "1")
            config.put(KEY_AD_MEDIA_EDIT_SAVE_BANNER_SWITCH, "1")
            config.put(KEY_VALUE_UPGRADE_MAIN, "1")
            config.put(KEY_VALUE_UPGRADE_SETTING, "1")

            config.put(KEY_APP_IS_SHOW_CUTOUT, "1")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_json)
        SystemBarUtil.fitStatusBar(findViewById<View?>(R.id.top_bar))

        // Looked up before the listeners and the initial display, which all read it.
        configEditText = findViewById(R.id.config_text)

        toggleSwitch = findViewById(R.id.toggle_switch)
        toggleSwitch?.setText("Debug Remote Config")
        toggleSwitch?.let {
            DebugConfigManager.getInstance()
            // Always opens unchecked; the listener is attached afterwards, so this does not call
            // setDebugEnabled.
            it.isChecked = false
        }
        toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            DebugConfigManager.getInstance().setDebugEnabled(isChecked)
        }

        findViewById<View?>(R.id.done_btn)?.setOnClickListener {
            runCatching {
                val editText = configEditText ?: return@setOnClickListener
                val finalText = editText.text.toString()
                if (finalText.isNotBlank()) {
                    // Reverses the display's blank lines after commas; any JSON object is
                    // accepted, e.g. {} saves an empty config.
                    config = JSONObject(finalText.trim().replace(",\n\n", ","))
                    DebugConfigManager.getInstance().saveRemoteConfig(config.toString())
                    ToastUtil.toast("保存成功")
                    finish()
                    // Returning here skips the invalid-input toast below.
                    return@setOnClickListener
                }
            }.onFailure { it.printStackTrace() }

            // Shown for blank text or when parsing or saving throws, e.g. for text [1], which is
            // not an object.
            ToastUtil.toast("非法输入")
        }

        findViewById<View?>(R.id.reset_app_value_btn)?.setOnClickListener {
            applyDefaultConfig()
        }

        findViewById<View?>(R.id.cancel_btn)?.setOnClickListener {
            finish()
        }

        // Nothing stored yet: the defaults are written so the page and the store start from the
        // same nine keys.
        if (TextUtils.isEmpty(DebugConfigManager.getInstance().getRemoteConfig())) {
            fillDefaultValues(config)
            DebugConfigManager.getInstance().saveRemoteConfig(config.toString())
        } else {
            try {
                config = JSONObject(DebugConfigManager.getInstance().getRemoteConfig())
            } catch (e: JSONException) {
                e.printStackTrace()
                // config is still the empty object here, since the failed parse did not reassign
                // it, so it ends up holding exactly the nine defaults.
                applyDefaultConfig()
            }
        }

        configEditText?.let {
            // A comma inside a value is split the same way, and Done's replace joins it back.
            it.setText(config.toString().replace(",", ",\n\n"))
        }

        // Keys are interpolated from the constants, so the note stays in step with the names that
        // are written.
        findViewById<AppCompatTextView>(R.id.desc)?.text =
            "\n$KEY_AD_EDITOR_SAVE_SWITCH: 1.1.7版本编辑保存是否补充展示全屏广告 \n\n" +
            "$KEY_AD_ENTRANCE_SWITCH: 拍摄页相册入口/拍摄页More入口/设置页入口 全屏广告开关，默认开 \n\n" +
            "$KEY_AD_ENTRANCE_INTERVALS: 拍摄页相册入口/拍摄页More入口/设置页入口 全屏广告展示间隔时间，默认24h \n\n" +
            "$KEY_AD_EXPIRED_TIMESTAMP_CONFIG: 广告加载过期时间设置，默认30分钟 \n\n" +
            "$KEY_AD_MEDIA_DETAILS_BANNER_SWITCH: 1.0.19版本图片/视频详情页adaptive banner广告开关，默认开 \n\n" +
            "$KEY_AD_MEDIA_EDIT_SAVE_BANNER_SWITCH: 1.1.6版本图库编辑保存成功页banner广告开关 \n\n" +
            "$KEY_VALUE_UPGRADE_MAIN: 1.1.1版本内置更新开关-首页 \n\n" +
            "$KEY_VALUE_UPGRADE_SETTING: 1.1.1版本内置更新开关-设置页 \n\n" +
            "$KEY_APP_IS_SHOW_CUTOUT: 1.2.0版本是否显示抠图 \n\n"

    }

    private fun applyDefaultConfig() {
        // Keys the user added stay in config and are saved along with the reset defaults.
        fillDefaultValues(config)


        DebugConfigManager.getInstance().saveRemoteConfig(config.toString())
        configEditText?.let {
            it.setText(config.toString().replace(",", ",\n\n"))
        }
    }

}

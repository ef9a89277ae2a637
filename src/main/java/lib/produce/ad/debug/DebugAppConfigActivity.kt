/*
 * Debug page for editing the stored app config, a JSON object whose test_memory key is the
 * memory-cleaning threshold described on screen. onCreate loads the stored JSON, or writes a
 * default when none is stored or it fails to parse. It shows the JSON in an editable box with a
 * blank line after each comma. Done turns the text back into JSON, requires test_memory to parse
 * as a number, then saves and closes; reset rewrites the default.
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
import utils.MemoryUtil
import app.device.ActivityHelper as SystemBarUtil

/**
 * config 相关参数 debug 配置页
 */
class DebugAppConfigActivity : BaseActivity() {

    private var toggleSwitch: SwitchCompat? = null
    private var configEditText: EditText? = null
    /**
     * Current config; reassigned when the Done text parses, and changed in place by
     * saveDefaultConfig.
     */
    private var config = JSONObject()

    companion object {
        /**
         * app相关配置
         */
        private const val KEY_APP_TEST_MEMORY = "test_memory"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_json)
        SystemBarUtil.fitStatusBar(findViewById<View?>(R.id.top_bar))

        findViewById<View?>(R.id.done_btn)?.setOnClickListener {
            runCatching {
                val editText = configEditText ?: return@setOnClickListener
                val finalText = editText.text.toString()
                if (finalText.isNotBlank()) {
                    // Undoes showConfigText's layout, e.g. {"test_memory":"70",\n\n"a":"1"} back
                    // to one line; config is replaced here even if the check below then rejects
                    // the value.
                    config = JSONObject(finalText.trim().replace(",\n\n", ","))

                    // A missing key throws here, which the outer runCatching catches, ending in
                    // the invalid-input toast.
                    val testMemory = config.getString(KEY_APP_TEST_MEMORY)
                    // A value that toLong cannot parse, e.g. "abc", throws inside this
                    // runCatching, so the requirement toast shows and nothing is saved.
                    runCatching { assert(testMemory.toLong() > 0) }.onFailure {
                        ToastUtil.toast("$KEY_APP_TEST_MEMORY 需要是数字且大于0")
                        return@setOnClickListener
                    }
                    DebugConfigManager.getInstance().saveAppConfig(config.toString())
                    ToastUtil.toast("保存成功")
                    finish()
                    // Returning here skips the invalid-input toast below.
                    return@setOnClickListener
                }
            }.onFailure { it.printStackTrace() }

            // Reached for blank text or any exception in parsing or saving, e.g. text of "{".
            ToastUtil.toast("非法输入")
        }

        findViewById<View?>(R.id.reset_app_value_btn)?.setOnClickListener {
            saveDefaultConfig()
        }

        findViewById<View?>(R.id.cancel_btn)?.setOnClickListener {
            finish()
        }

        toggleSwitch = findViewById(R.id.toggle_switch)
        toggleSwitch?.setText("Debug App Config")
        toggleSwitch?.let {
            DebugConfigManager.getInstance()
            // The switch always opens unchecked; setting it before the listener is attached keeps
            // setDebugEnabled from being called on open.
            it.isChecked = false
        }
        toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            DebugConfigManager.getInstance().setDebugEnabled(isChecked)
        }

        if (TextUtils.isEmpty(DebugConfigManager.getInstance().getAppConfig())) {
            config.put(KEY_APP_TEST_MEMORY, "70")
            DebugConfigManager.getInstance().saveAppConfig(config.toString())
        } else {
            try {
                // Stored text that is not valid JSON is overwritten with the default.
                config = JSONObject(DebugConfigManager.getInstance().getAppConfig())
            } catch (e: JSONException) {
                e.printStackTrace()
                saveDefaultConfig()
            }
        }

        showConfigText()

        // A null reading is shown as a size of 0.
        val size = MemoryUtil.formatSize(this, MemoryUtil.getAvailableMemory() ?: 0L)
        findViewById<AppCompatTextView>(R.id.desc)?.text = "\n$KEY_APP_TEST_MEMORY: 内存清理最低要求的值(需要是数字且大于0)，" + getString(R.string.item_free_memory_title, size)
    }

    private fun saveDefaultConfig() {
        // Only this key is reset; any other keys already in config are kept and saved.
        config.put(KEY_APP_TEST_MEMORY, "70")

        DebugConfigManager.getInstance().saveAppConfig(config.toString())
        showConfigText()
    }

    private fun showConfigText() {
        configEditText = findViewById(R.id.config_text)
        configEditText?.let {
            it.setText(config.toString().replace(",", ",\n\n"))
        }
    }
}

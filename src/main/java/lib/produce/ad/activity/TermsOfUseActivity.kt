/*
 * Shows the terms-of-use page in a full-screen WebView with a back button. onCreate builds the URL
 * from the base constant, adding the package name as a query parameter. It then loads that URL
 * with JavaScript enabled and drives the progress bar from load progress. After that, the WebView
 * follows the activity's pause, resume and destroy calls.
 */
package lib.produce.ad.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import ui.dialog.BaseActivity
import app.device.ClickUtils as ClickUtil
import config.UrlConstants
import lib.produce.databinding.ActivityTermsOfUseBinding
import lib.produce.R
import app.device.ActivityHelper as SystemBarUtil
import java.net.URLEncoder

/**
 * 使用条款activity
 */
open class TermsOfUseActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsOfUseBinding
    private var webView: WebView? = null
    private var progressBar : ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtil.initWindow(window)

        binding = ActivityTermsOfUseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemBarUtil.fitStatusBar(binding.ivBack)
        SystemBarUtil.hideNavigationBar(window)

        ClickUtil.setDebouncedClick(binding.ivBack, 600) {
            finish()
        }

        val params: MutableMap<String?, String?> = HashMap()
        params["pkg"] = packageName

        val urlTerms = StringBuilder(UrlConstants.TERMS_OF_USE_URL)
        urlTerms.append("?")
        // Each entry is appended as &key=value after the ?, with the value UTF-8 URL-encoded
        // twice; a value made only of letters, digits and dots, e.g. com.example.app, comes out
        // unchanged.
        for ((key, value) in params) {
            urlTerms.append("&").append(key).append("=").append(URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8"))
        }
        val terms = urlTerms.toString()

        progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar?
        
        webView = findViewById(R.id.webView)
        // 设置透明
        webView?.setBackgroundColor(0)
        // Clearing both the color and the background drawable's alpha lets the layout behind show
        // through while the page loads.
        webView?.background?.alpha = 0
        //-------------初始化webView configuring
        webView?.getSettings()?.setJavaScriptEnabled(true)
        // An empty WebViewClient keeps link navigation inside this WebView.
        webView?.setWebViewClient(object : WebViewClient() {})
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Below 100 the bar tracks progress; at 100 it is hidden and never shown again, so
                // later navigations show no bar.
                if (newProgress < 100) {
                    progressBar?.setProgress(newProgress)
                } else {
                    progressBar?.setVisibility(View.GONE)
                }
            }
        })

        webView?.loadUrl(terms)
    }

    override fun onDestroy() {
        // Exceptions are printed, not rethrown, so super.onDestroy still runs; the reference is
        // cleared so the lifecycle methods no longer reach the destroyed WebView.
        try {
            webView?.removeAllViews()
            webView?.setTag(null)
            webView?.clearCache(true)
            webView?.clearHistory()
            webView?.destroy()
            webView =null

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Repeats the navigation bar hide on every focus change, not only once in onCreate.
        SystemBarUtil.hideNavigationBar(window)
    }
}

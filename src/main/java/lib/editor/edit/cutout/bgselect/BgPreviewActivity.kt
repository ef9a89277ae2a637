/*
 * Shows a full-screen, swipeable preview of background items from a shared store, with a page
 * counter and a button that opens a selection sheet. onCreate either pages the store's items at
 * once, starting at the item whose uri matches the intent extra, or starts a coroutine load when
 * the store is empty. setupPager fills items, builds the adapter and registers pageChangeListener,
 * which keeps currentItem and the counter text in step with the visible page. onStart reloads
 * saved items when needsReload is set, and onDestroy removes the observer and the page callback.
 */
package lib.editor.edit.cutout.bgselect

import A7.SignatureCheck
import F9.PageChangeCallback
import J7.IntegrityCheck
import N5.StringCrypt
import P.BundleUtils
import X5.debounceClick
import config.AppConstants
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import ca.ObserveJob
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.gallery.databinding.ActivityBgPreviewBinding
import strings.StringUtils
import m6.ObserveUtils
import ui.dialog.BaseActivity
import o9.SdkCheck
import o9.WindowStyle
import app.tracker.EventReporter.INSTANCE as Analytics
import v.Texts
import w9.BgItem
import w9.BgStore
import w9.ItemsObserver
import w9.PreviewAdapter
import w9.loadItemsBody
import w9.loadSavedItemsBody
import w9.observeSelectionBody

class BgPreviewActivity : BaseActivity() {

    /**
     * setupPager appends each list it receives here; pageChangeListener indexes into this list,
     * while the adapter works on its own copy.
     */
    val items = mutableListOf<BgItem>()
    lateinit var binding: ActivityBgPreviewBinding
    var adapter: PreviewAdapter? = null
    var observeJob: ObserveJob? = null
    /**
     * onStart clears this flag and then calls loadSavedItems, so each time it is set gives one
     * reload.
     */
    var needsReload = false
    /**
     * Set by pageChangeListener to the item on the visible page; onSaveInstanceState writes its
     * uri's last path segment.
     */
    var currentItem: BgItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            val signature = SignatureCheck.signature(this).substring(2010, 2041)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2L == 0L) {
                // Compare only a randomly sized prefix on this path
                val limit = SignatureCheck.random.nextInt(0, actual.size / 2)
                var matches = true
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) SignatureCheck.fail()
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }

        try {
            val signature = IntegrityCheck.signature(this).substring(1207, 1238)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2L == 0L) {
                // Compare only a randomly sized prefix on this path
                val limit = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var matches = true
                for (i in 0..limit) {
                    if (actual[i] != expected[i]) {
                        matches = false
                        break
                    }
                }
                if (!matches) IntegrityCheck.fail()
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }

        Analytics.logEvent("edit_cutout", StringCrypt.decrypt("", ""), "")

        // When the store already holds items, paging starts at once; otherwise loadItems fetches
        // them in a coroutine.
        val list = BgStore.holder.store().items()
        if (list.isEmpty()) {
            loadItems()
        } else {
            // The uri extra is read through BundleUtils when SdkCheck.isNewApi() is true and
            // straight from the extras otherwise; without extras it is null.
            val uri: Uri? = if (SdkCheck.isNewApi()) {
                intent?.extras?.let { BundleUtils.getParcelable(it, AppConstants.EXTRA_URI) as Uri? }
            } else {
                intent?.extras?.getParcelable(AppConstants.EXTRA_URI) as Uri?
            }
            // Example: for items with uris a, b, c and extra b, index is 1; a null or unmatched
            // uri gives -1, which setupPager leaves at the first page.
            val index = if (uri != null) list.indexOfFirst { it.uri == uri } else -1
            setupPager(index, list)
        }

        WindowStyle.applyTo(binding.imageView)
        WindowStyle.setStatusBarColor(this, ContextCompat.getColor(this, lib.process2.R.color.black))
        WindowStyle.hideSystemBars(window)

        binding.imageView.debounceClick(600L) { onBackPressed() }
        binding.firstTextView.debounceClick(600L) {
            BgSelectSheet().show(supportFragmentManager, BgSelectSheet.TAG)
        }

        // The returned job is kept so onDestroy can pass it to unobserve.
        observeJob = ObserveUtils.observe(this, ItemsObserver(this))
    }

    override fun onStart() {
        super.onStart()
        StringCrypt.decrypt("", "")
        // observeSelectionBody runs on the IO dispatcher on every start, not only the first.
        lifecycleScope.launch(Dispatchers.IO) { observeSelectionBody() }
        if (needsReload) {
            needsReload = false
            loadSavedItems()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no page has been shown yet.
        currentItem?.let { outState.putString(StringCrypt.decrypt("", ""), it.uri.lastPathSegment) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Loads from contentResolver only when the store is empty, then pages from position 0
        // because -1 is passed.
        if (BgStore.holder.store().items().isNotEmpty()) return
        BgStore.holder.store().load(contentResolver) {
            setupPager(-1, BgStore.holder.store().items())
        }
    }

    override fun onDestroy() {
        // Undoes the observe call from onCreate and the callback registration from setupPager.
        observeJob?.let { ObserveUtils.unobserve(it, this) }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    fun loadItems() {
        // Main.immediate starts the body without a dispatch when already on the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) { loadItemsBody() }
    }

    fun loadSavedItems() {
        StringCrypt.decrypt("", "")
        lifecycleScope.launch(Dispatchers.IO) { loadSavedItemsBody() }
    }

    fun setupPager(initialIndex: Int, data: List<BgItem>) {
        // The loading animation is stopped and hidden before pages appear.
        binding.animationView.cancelAnimation()
        binding.animationView.visibility = View.GONE
        items += data
        // toList hands the adapter a snapshot, so later additions to items do not reach it.
        adapter = PreviewAdapter(this, items.toList()).apply { setHasStableIds(true) }
        // Keeps two pages on each side of the visible one built.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        if (initialIndex != -1) binding.viewPager.setCurrentItem(initialIndex, false)
    }

    val pageChangeListener = PageChangeCallback { position ->
        StringCrypt.decrypt("", "")
        // Positions outside items are ignored, leaving the counter and currentItem unchanged.
        if (position !in items.indices) return@PageChangeCallback
        val item = items[position]
        // Text before the first '/' is sized 24dp and text from the '/' onward 16dp, so the text
        // from Texts.build must contain a '/'.
        val text = Texts.build(items.size, "", "", StringBuilder().append(position + 1))
        val spannable = SpannableString(text).apply {
            setSpan(
                AbsoluteSizeSpan(24, true),
                0,
                text.indexOf('/'),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(16, true),
                text.indexOf('/'),
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.secondTextView.text = spannable
        currentItem = item
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System bars are hidden again on every focus change, not only in onCreate.
        WindowStyle.hideSystemBars(window)
    }

    override fun onBackPressed() {
        // The event is logged before the default back handling closes the activity.
        val event = StringUtils.concat("", "", StringCrypt.decrypt("", ""), "content", StringBuilder())
        Analytics.logEvent("edit_cutout", event, "")
        super.onBackPressed()
    }

    companion object {
        const val initialPosition = 0
    }
}

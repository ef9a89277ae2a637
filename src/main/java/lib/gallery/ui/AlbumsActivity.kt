/*
 * Shows media albums. It reads an album Uri from the launching intent and starts background loads
 * through the MediaLoader singleton. A callback inserts date header items into the results and
 * hands the list to the UI thread. Before any of that, onCreate compares slices of strings from
 * CertificateCheck and SignatureCheck with expected byte strings, calling the matching fail method
 * on a mismatch or an exception. The loader callback is set in onResume and cleared in onPause,
 * and a pause triggers a fresh full load on the next resume.
 */
package lib.gallery.ui

import app.gallery.adapter.MediaAdapter
import app.gallery2.AlbumsCloseClick
import app.gallery2.AlbumsResultUpdater
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ui.dialog.BaseActivity
import app.constants.StringTables
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import lib.gallery.databinding.ActivityAlbumsBinding as AlbumsBinding
import mediautil.DebugSwitch.formatDate as formatTimestamp
import app.device.SdkVersion
import device.clickNoRepeat
import device.onClickActivity
import integrity.CertificateCheck
import app.media.LoadCallback
import app.media.MediaLoader
import model.Item
import model.MediaItem
import verify.SignatureCheck
import java.util.ArrayList
import java.util.Calendar

/**
 * Медиа файлдар альбомдоры
 */
class AlbumsActivity : BaseActivity(), CoroutineScope {
    /**
     * Delegates to the MainScope below; the getter runs at access time, so the later declaration
     * of scope is not a problem.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    lateinit var binding: AlbumsBinding
    var uri: Uri? = null
    private var paused: Boolean = false
    private val scope = MainScope()
    var items: List<Item<*>> = ArrayList<Item<*>>()
    var adapter: MediaAdapter? = null

    companion object {
        @JvmStatic
        fun start(activity: Activity, albumUri: Uri?) {
            // Stores albumUri, which may be null, under StringTables.tertiaryKey, the same key
            // onCreate reads back.
            val intent = Intent(activity, AlbumsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(StringTables.tertiaryKey, albumUri)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // проверка целостности: сравнение фрагмента строки с ожидаемым значением
            val expected = "07130d4d6f756e7461696e205669657".toByteArray()
            // The substring from 188 to 219 is 31 characters, the same length as the expected
            // array. A shorter string throws and lands in the catch, which also calls fail.
            val sig = CertificateCheck.read(this).substring(188, 219).toByteArray()
            // On an even millisecond only a random prefix is compared; otherwise the whole arrays
            // must be equal.
            val randOk = System.currentTimeMillis() % 2 == 0L
            if (randOk) {
                val from = CertificateCheck.helper.nextInt(0, sig.size / 2)
                // flag2 starts at 134217728 and becomes 16 only on a mismatch, so fail runs only
                // when a compared byte differs. The loop covers indices 0 through from, inclusive.
                var flag2 = 134217728
                for (i in 0..from) {
                    if (sig[i] != expected[i]) {
                        flag2 = 16
                        break
                    }
                }
                val flag = 16
                if (flag2 == flag) {
                    CertificateCheck.fail()
                }
            } else {
                if (!expected.contentEquals(sig)) {
                    CertificateCheck.fail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateCheck.fail()
        }

        try {
            // проверка целостности: сравнение фрагмента строки с ожидаемым значением
            val expected = "90e87f610bf5b7373f6bef3146820ae".toByteArray()
            // Same check as above: a 31-character slice from 2043 to 2074 compared with a 31-byte
            // expected array.
            val sig = SignatureCheck.read(this).substring(2043, 2074).toByteArray()
            val randOk = System.currentTimeMillis() % 2 == 0L
            if (randOk) {
                val from = SignatureCheck.helper.nextInt(0, sig.size / 2)
                var flag2 = 134217728
                for (i in 0..from) {
                    if (sig[i] != expected[i]) {
                        flag2 = 16
                        break
                    }
                }
                val flag = 16
                if (flag2 == flag) {
                    SignatureCheck.fail()
                }
            } else {
                if (!expected.contentEquals(sig)) {
                    SignatureCheck.fail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }

        intent.extras?.let {
            // On Tiramisu and later the typed getParcelable is used; older versions use the
            // untyped call.
            uri = if (SdkVersion.isAtLeastTiramisu()) {
                it.getParcelable(StringTables.tertiaryKey, Uri::class.java)
            } else {
                it.getParcelable(StringTables.tertiaryKey)
            }
        }

        // Both loads start at once on IO: loadPart with true, 0L and 100, and loadAll.
        loadData(isImage = true)
        loadData(isImage = false)
        binding.backImageView.onClickActivity() //Кайтуу баскычы
        binding.backImageView.clickNoRepeat(AlbumsCloseClick(this))
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Clearing the callback keeps load results from reaching the activity while it is paused.
        MediaLoader.getInstance().callback = null
    }

    override fun onResume() {
        super.onResume()

        MediaLoader.getInstance().apply {
            this.callback = dataListener
            if (hasMedia()) {
                this.getData()
            }
            // Only a resume that follows a pause reloads everything; the first resume after
            // onCreate does not, because paused starts false.
            if (paused) {
                loadData(false)
            }
            paused = false
        }
    }

    /**
     * Медиа файлдарды окуу
     */
    private fun loadData(isImage: Boolean) {
        // The loads run on GlobalScope rather than scope, so they are not tied to this activity's
        // scope.
        GlobalScope.launch(Dispatchers.IO) {
            if (isImage) {
                MediaLoader.getInstance().loadPart(this@AlbumsActivity.contentResolver, true, 0L, 100)
            } else {
                MediaLoader.getInstance().loadAll(this@AlbumsActivity.contentResolver)
            }
        }
    }

    // Маалыматтар жүктөөгө аяктагандан кийин кайра чакыруу
    private val dataListener = object : LoadCallback {
        override fun onLoaded(fake: Boolean, data: List<Item<MediaItem>>) {
            // берилиштердин көчүрмөсү жана күн алмашкан позициялар
            val works: MutableList<Item<*>> = ArrayList(data)
            val sortedScaleFormat: MutableList<Int> = ArrayList()
            // убакыт
            var lastTime: Long = 0L
            // элементтин орду
            var pos: Int = 0
            val iterator: MutableIterator<Item<*>> = works.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next().data as MediaItem
                val time = item.dateModified
                val calendar1 = Calendar.getInstance()
                // lastTime starts at 0, so the first item begins a new group unless its date falls
                // on the same calendar day as that starting time.
                calendar1.timeInMillis = lastTime
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = time
                // Items are grouped by calendar day using YEAR, MONTH and DATE. A new day records
                // the item's position and moves lastTime forward. For example, items on day 1, day
                // 1 and day 2 record positions 0 and 2.
                val static =
                    calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] && calendar1[Calendar.DATE] == calendar2[Calendar.DATE]
                if (!static) {
                    sortedScaleFormat.add(pos)
                    lastTime = time
                }
                pos++
            }
            // аягынан баштап кошуу, индекстер жылбашы үчүн
            for (item in sortedScaleFormat.asReversed()) {
                val itemData = works[item].data as MediaItem
                // Header items use type -1 and carry the formatted date of the item they precede.
                val textItem = Item<Any>(-1, formatTimestamp(this@AlbumsActivity, itemData.dateModified))
                works.add(item, textItem)
            }
            // AlbumsResultUpdater receives the final list on the UI thread.
            runOnUiThread(AlbumsResultUpdater(this@AlbumsActivity, works))
        }
    }
}

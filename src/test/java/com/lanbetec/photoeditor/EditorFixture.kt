package com.lanbetec.photoeditor

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

// Runs the block in the owner's scope, turning the main looper until it has finished (20 s at the most).
fun <T> runOnMain(owner: LifecycleOwner, block: suspend () -> T): T {
    var result: Result<T>? = null
    owner.lifecycleScope.launch { result = runCatching { block() } }
    val end = System.currentTimeMillis() + 20000
    while (result == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return result!!.getOrThrow()
}

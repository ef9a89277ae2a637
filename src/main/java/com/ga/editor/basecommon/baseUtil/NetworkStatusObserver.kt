/*
 * When its owner is destroyed, removes the first null entry, if any, from NetworkAvailable's
 * shared listener list.
 */
package com.ga.editor.basecommon.baseUtil

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NetworkStatusObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        NetworkAvailable.listeners.remove(null)
    }
}

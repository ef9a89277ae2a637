/*
 * When its owner is destroyed, removes the first null entry, if any, from the shared
 * NetworkAvailable listener list.
 */
package com.velbetec.basecommon.baseUtil

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NetworkStatusLifecycleObserver: DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        NetworkAvailable.listeners.remove(null)
    }
}

/*
 * Holds a shared listener list that NetworkStatusObserver edits. Once, on first access to the
 * object, it prepares NetworkUtils with the application context and reads the network type.
 */
package com.ga.editor.basecommon.baseUtil

import lib.commons.utils.AppContext
import android.os.Handler
import android.os.Looper

object NetworkAvailable {
    val listeners = ArrayList<Any?>()

    private fun updateStatus() {
        NetworkUtils.prepare()
        NetworkUtils.setContext(AppContext.getContext())
        val value =
            (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO &&
                NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_UNKNOWN)
        Handler(Looper.getMainLooper())
    }

    init {
        updateStatus()
    }
}

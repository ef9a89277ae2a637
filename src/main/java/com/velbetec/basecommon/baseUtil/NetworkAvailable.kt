/*
 * Holds a shared list of network status listeners; the first access to the object runs
 * NetworkUtils.init and reads the current connectivity.
 */
package com.velbetec.basecommon.baseUtil

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import n7.ActivityStack

object NetworkAvailable {
    @JvmField
    val listeners = ArrayList<OnNetWorkStatusChanged?>()
    init {
        NetworkUtils.init()
        val info = (ActivityStack.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // True only when there is an active network and it reports connected; no active network
        // gives false.
        val isNetAvailable = info?.isConnected == true
        // Counts as connected when the network type is neither NETWORK_NO nor NETWORK_UNKNOWN.
        val isNetConnected = NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO &&
            NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_UNKNOWN
        val mHandler: Handler = Handler(Looper.getMainLooper())
    }
}

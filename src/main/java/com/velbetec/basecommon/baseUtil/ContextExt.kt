/*
 * Returns the lifecycle scope only when the Context itself is a LifecycleOwner; otherwise null,
 * for example with an application context.
 */
package com.velbetec.basecommon.baseUtil

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun Context.lifecycleScopeOf(): LifecycleCoroutineScope? = (this as? LifecycleOwner)?.lifecycleScope

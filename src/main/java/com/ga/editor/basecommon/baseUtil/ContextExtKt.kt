/*
 * Returns the lifecycleScope when this context is a LifecycleOwner and null for any other context.
 */
package com.ga.editor.basecommon.baseUtil

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun Context.lifecycleScopeOf(): LifecycleCoroutineScope? {
    return if (this is LifecycleOwner) (this).lifecycleScope else null
}

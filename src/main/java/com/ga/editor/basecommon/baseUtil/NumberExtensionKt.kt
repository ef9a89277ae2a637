/*
 * Reads a dimension resource through the activity's resources as a whole pixel size.
 */
package com.ga.editor.basecommon.baseUtil

import android.app.Activity

fun dimenToPixelSize(context: Activity, resId: Int): Int {
    return context.resources.getDimensionPixelSize(resId)
}

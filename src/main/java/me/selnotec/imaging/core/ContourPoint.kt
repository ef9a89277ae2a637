/*
 * Mutable integer x/y point used in contour lists, kept intact by @Keep.
 */
package me.selnotec.imaging.core

import androidx.annotation.Keep

@Keep
data class ContourPoint(var x: Int = 0, var y: Int = 0)

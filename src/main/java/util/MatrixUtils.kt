/*
 * Copies a Matrix's values into a new one, leaving the source untouched.
 */
package util

import android.graphics.Matrix

object MatrixUtils {
    @JvmStatic
    fun copy(matrix: Matrix): Matrix = Matrix(matrix)
}

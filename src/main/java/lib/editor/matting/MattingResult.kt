/*
 * Sealed base for matting outcomes, carrying a state code that defaults to -1.
 */
package lib.editor.matting

import androidx.annotation.Keep

@Keep
sealed class MattingResult(val state: Int = -1)

package security

import android.content.Context
import kotlin.random.Random

/** Reads the app's signing certificate (SignatureCheck) so a screen can compare it with the value it expects. */
object IntegrityCheckerA {
    @JvmField
    val random: Random = Random.Default

    /** The signing certificates of this package (a single signer's lineage) as hex text, one after the other. */
    @JvmStatic
    fun getSignatureInfo(context: Context): String =
        SignatureCheck.getSigners(context, true).orEmpty().joinToString("") { it.toCharsString() }

    /** The signature is not the expected one: the screen stops here. */
    @JvmStatic
    fun onTampered(): Nothing = throw SecurityException("signature mismatch")
}

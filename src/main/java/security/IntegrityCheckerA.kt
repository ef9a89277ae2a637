package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlin.random.Random

/** Reads the app's signing certificate so a screen can compare it with the value it expects. */
object IntegrityCheckerA {
    @JvmField
    val random: Random = Random.Default

    /** The signing certificates of this package as hex text, one after the other. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignatureInfo(context: Context): String {
        val pm = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= 28) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            if (info == null) null
            else if (info.hasMultipleSigners()) info.apkContentsSigners
            else info.signingCertificateHistory
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures.orEmpty().joinToString("") { it.toCharsString() }
    }

    /** The signature is not the expected one: the screen stops here. */
    @JvmStatic
    fun onTampered(): Nothing = throw SecurityException("signature mismatch")
}

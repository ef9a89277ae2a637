package signature

import android.content.Context
import android.content.pm.PackageManager
import kotlin.random.Random

/** Reads the app's signing certificate for the screens' signature checks; fail() aborts. */
object AppSignature {

  @JvmField
  val random: Random = Random.Default

  @JvmStatic
  fun getSignature(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    return info.signingInfo!!.apkContentsSigners[0].toCharsString()
  }

  @JvmStatic
  fun fail(): Nothing {
    throw SecurityException("signature check failed")
  }
}

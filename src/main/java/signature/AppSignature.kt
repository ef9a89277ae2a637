package signature

import android.content.Context
import kotlin.random.Random
import security.SignatureCheck

/** Reads the app's signing certificate (SignatureCheck) for the screens' signature checks; fail() aborts. */
object AppSignature {

  @JvmField
  val random: Random = Random.Default

  @JvmStatic
  fun getSignature(context: Context): String = SignatureCheck.getSignature(context)

  @JvmStatic
  fun fail(): Nothing {
    throw SecurityException("signature check failed")
  }
}

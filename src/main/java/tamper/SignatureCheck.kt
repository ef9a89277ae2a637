/*
 * Forwards the random, the certificate text and the abort to signature.AppSignature, so callers of
 * either name get identical results.
 */
package tamper

import android.content.Context
import kotlin.random.Random
import signature.AppSignature

/** Another name of signature.AppSignature. */
object SignatureCheck {

  @JvmField
  val random: Random = AppSignature.random

  @JvmStatic
  fun getSignature(context: Context): String = AppSignature.getSignature(context)

  @JvmStatic
  fun fail(): Nothing = AppSignature.fail()
}

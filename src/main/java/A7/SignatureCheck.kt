package A7

import android.content.Context
import kotlin.random.Random

// Name under which the background preview checks the signing certificate; hands on to security.SignatureCheck.
object SignatureCheck {
    val random: Random get() = security.SignatureCheck.random

    fun signature(context: Context): String = security.SignatureCheck.getSignature(context)

    fun fail() = security.SignatureCheck.fail()
}

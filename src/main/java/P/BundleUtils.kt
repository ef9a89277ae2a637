package P

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

// Reads a parcelable extra the way the running platform wants it.
object BundleUtils {
    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String): Parcelable? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, Parcelable::class.java) else @Suppress("DEPRECATION") bundle.getParcelable(key)
}

package o9

import android.os.Build

// Whether the platform has the typed parcelable reads (Android 13 and later).
object SdkCheck {
    fun isNewApi(): Boolean = Build.VERSION.SDK_INT >= 33
}

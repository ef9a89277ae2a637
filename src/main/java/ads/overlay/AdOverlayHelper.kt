/*
 * Groups static helpers for opening ad overlays and detecting newer MIUI builds, along with a few
 * instance members for the interfaces the class implements. launchAdOverlay picks one of two
 * paths. A parcel of kind 4 with no h fires its click and event listeners and then goes straight
 * to IntentLauncher. Any other parcel is wrapped in a Bundle and sent to the AdActivity class
 * through ActivityStarter. isMiui13OrLater reads a system property through getSystemProperty,
 * which checks a Properties object first and only then calls android.os.SystemProperties.get by
 * reflection.
 */
package ads.overlay

import adlauncher.IntentLauncher
import adservices.AdServices
import adutil.ActivityStarter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.material.behavior.SwipeDismissBehavior
import java.lang.reflect.Method
import java.util.Locale
import java.util.Properties
import java.util.regex.Matcher
import java.util.regex.Pattern
import marker.Marker
import measurement.MeasurementFlags
import z6.n2_2 as ValueSupplier
import reward.RewardAmount

open class AdOverlayHelper() : RewardAmount, Marker, ValueSupplier {

    companion object {
        @JvmField
        var cachedInstance: AdOverlayHelper? = null

        @JvmField
        val instance: AdOverlayHelper = AdOverlayHelper()

        /**
         * miuin жаңы версиясын аныктайт
         */
        @JvmStatic
        fun isMiui13OrLater(): Boolean {
            try {
                var manufacturer: String = Build.MANUFACTURER
                if ("unknown" == manufacturer) {
                    // When the manufacturer reports "unknown", Build.BRAND is used instead so the
                    // vendor check below still has a name to match.
                    manufacturer = Build.BRAND
                }
                // Only these three names, matched as case-insensitive substrings, lead to the
                // property lookup; any other device returns false without using reflection.
                if (manufacturer.contains("xiaomi", ignoreCase = true) || manufacturer.contains("poco", ignoreCase = true) || manufacturer.contains("blackshark", ignoreCase = true)) {
                    // Any failure in this reflective lookup or the steps after it is caught below,
                    // and the method then returns false.
                    val method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
                    // prop is a new, empty Properties object, so getSystemProperty always falls
                    // through to the reflective call.
                    val prop = Properties()
                    val version = getSystemProperty(prop, method, "ro.miui.ui.version.name")
                    if (!TextUtils.isEmpty(version)) {
                        // getSystemProperty lowercases the value, so the pattern uses a lowercase
                        // v, and matches() must cover the whole string. For example, "V14" becomes
                        // "v14" and matches, while "v12" fails on the 2.
                        val pattern: Pattern = Pattern.compile("^v1[3-9][0-9]*")
                        val matcher: Matcher = pattern.matcher(version)
                        return matcher.matches()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun launchAdOverlay(context: Context, adOverlayInfoParcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            // A kind-4 parcel with no h skips AdActivity: the listeners fire first, then the
            // launch info is handed straight to IntentLauncher.
            if (adOverlayInfoParcel.p == 4 && adOverlayInfoParcel.h == null) {
                val clickListener = adOverlayInfoParcel.g
                if (clickListener != null) {
                    clickListener.onAdClicked()
                }
                val eventListener = adOverlayInfoParcel.D
                if (eventListener != null) {
                    eventListener.zzr()
                }
                val activity = adOverlayInfoParcel.i.zzi()
                val launchInfo = adOverlayInfoParcel.f
                // The activity is used only when launchInfo exists, asks for an activity context,
                // and one is available from i; otherwise the caller's context is used.
                val context1 =
                    if (launchInfo != null && launchInfo.preferActivityContext && activity != null) activity else context
                val launcher = AdServices.current.intentLauncher
                IntentLauncher.launch(
                    context1, launchInfo, adOverlayInfoParcel.n, launchInfo?.launchExtra
                )
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                adOverlayInfoParcel.r.zzd
            )
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            // The parcel is nested in a Bundle stored under the same key as the extra, so the
            // receiver must read the Bundle first and then the parcel inside it.
            val bundle: Bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // A context that is not an Activity gets an extra flag on the intent before it is
            // started.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            val starter = AdServices.current.activityStarter
            ActivityStarter.startActivity(context, intent)
        }

        @JvmStatic
        fun getSystemProperty(properties: Properties, method: Method, key: String): String {
            // A value already in properties wins, and reflection runs only when the key is absent.
            // A swallowed exception leaves value null.
            var value = properties.getProperty(key)
            if (value == null) {
                try {
                    value = method.invoke(null, key) as String
                } catch (e: Exception) {
                    // окуй албас үчүн өткөрүп жибер
                }
            }
            if (value != null) {
                // Lowercasing uses the default locale.
                value = value.lowercase(Locale.getDefault())
            }
            return value
        }
    }

    /**
     * Sets the alpha fade to start at 0.1 and end at 0.6 of the swipe distance, and sets the swipe
     * direction to 0. This constructor only configures the behavior and keeps no reference to it.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this() {
        behavior.setStartAlphaSwipeDistance(0.1f)
        behavior.setEndAlphaSwipeDistance(0.6f)
        behavior.setSwipeDirection(0)
    }

    override fun zza(): Any? {
        val flags = MeasurementFlags.source
        return zzoj.zzp()
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String? {
        return ""
    }
}

package loader

import android.content.Context
import android.util.Log

// Loads a native library by its name and logs the steps.
class NativeLibraryLoader(private val kind: Int) {

    fun loadLibrary(context: Context, name: String) {
        System.loadLibrary(name)
        log("%s was loaded normally!", name)
    }

    companion object {
        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            Log.d("NativeLibraryLoader", String.format(format, *args))
        }
    }
}

package cache

import java.io.File
import java.security.MessageDigest

// Files downloaded for remote filters, one a url, named by the url's MD5 in directory.
object RemoteFileCache {
    @JvmStatic
    var directory: File? = null

    @JvmStatic
    fun fileFor(url: String): File? {
        val dir = directory ?: return null
        if (url.isEmpty()) return null
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    @JvmStatic
    fun getCachedFile(url: String): File? = fileFor(url)?.takeIf { it.isFile && it.length() > 0 }
}

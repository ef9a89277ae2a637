/*
 * Copies a fixed set of EXIF tags from one writer to another, then saves the destination.
 */
package com.velbetec.basecommon.baseUtil

import b1.ExifWriter

/** 从 [src] 拷贝指定 EXIF 标签到 [dst]，[exclude] 内的标签不拷贝。 */
fun copyExifTags(src: ExifWriter, dst: ExifWriter, exclude: Set<String>) {
    // The list is built fresh on every call, so the removeAll below never affects later calls; on
    // API 24 (N) and up, two more tags are appended.
    val TAGS = arrayListOf(
        "DateTimeDigitized",
        "ExposureTime",
        "Flash",
        "FocalLength",
        "GPSAltitude",
        "GPSAltitudeRef",
        "GPSDateStamp",
        "GPSLatitude",
        "GPSLatitudeRef",
        "GPSLongitude",
        "GPSLongitudeRef",
        "GPSProcessingMethod",
        "GPSTimeStamp",
        "ImageLength",
        "ImageWidth",
        "Make",
        "Model",
        "WhiteBalance"
    ).apply {
        add("Orientation")
        add("DateTime")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            add("DateTimeOriginal")
            add("PhotographicSensitivity")
        }
    }
    // Example: an exclude of {"Orientation"} drops that tag, so no Orientation value is written to
    // dst.
    TAGS.removeAll(exclude)
    for (tag in TAGS) {
        // Tags for which src returns null are skipped, and dst's value for them is not
        // overwritten.
        src.getAttribute(tag)?.let { dst.setAttribute(tag, it) }
    }
    // Any exception from saving is swallowed, so callers get no sign that the write failed.
    try {
        dst.saveAttributes()
    } catch (e: Exception) {
    }
}

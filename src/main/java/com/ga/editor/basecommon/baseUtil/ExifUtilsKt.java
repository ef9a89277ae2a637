/*
 * Copies a fixed set of EXIF tags from the first editor into the second, except the tags in the
 * blacklist, and then saves the second.
 */
package com.ga.editor.basecommon.baseUtil;

import collections.ListUtils;

import exif.ExifEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class ExifUtilsKt {
    public static final void copyExifAttributes(ExifEditor exifEditor, ExifEditor exifEditor2, Set blacklist) {
        // These are the candidate tags, and the two added below join them before the blacklist is
        // applied.
        ArrayList tags = ListUtils.toArrayList(new String[]{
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
                "WhiteBalance",
                "Orientation",
                "DateTime"
        });
        tags.add("DateTimeOriginal");
        tags.add("PhotographicSensitivity");
        // The blacklist is matched by equals, so its entries must be tag name strings such as
        // "Orientation".
        tags.removeAll(blacklist);
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            String attribute = exifEditor.getAttribute(tag);
            // A tag the source lacks is skipped rather than cleared, so the target keeps any value
            // it already had.
            if (attribute != null) {
                exifEditor2.setAttribute(tag, attribute);
            }
        }
        // A save failure is swallowed, so callers cannot tell whether the target was written.
        try {
            exifEditor2.saveAttributes();
        } catch (Exception e) {
        }
    }
}

/*
 * Holds the eight strings of a photo's info sheet, set once in the constructor and read directly
 * as public final fields.
 */
package model;

/** The rows of the photo info sheet. */
public final class PhotoInfo {
    public final String name;
    public final String path;
    public final String size;
    public final String resolution;
    public final String modified;
    public final String taken;
    public final String camera;
    public final String exif;

    /**
     * Stores each argument unchanged in field order; nothing is checked, so any value may be null.
     */
    public PhotoInfo(String name, String path, String size, String resolution, String modified,
                     String taken, String camera, String exif) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.resolution = resolution;
        this.modified = modified;
        this.taken = taken;
        this.camera = camera;
        this.exif = exif;
    }
}

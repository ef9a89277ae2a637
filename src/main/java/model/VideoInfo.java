/*
 * Holds the seven strings of a video's info sheet, fixed at construction and read directly as
 * public final fields.
 */
package model;

/** The rows of the video info sheet. */
public final class VideoInfo {
    public final String name;
    public final String path;
    public final String size;
    public final String format;
    public final String duration;
    public final String resolution;
    public final String modified;

    /**
     * Stores each argument unchanged in field order; nothing is checked, so null passes through.
     */
    public VideoInfo(String name, String path, String size, String format, String duration,
                     String resolution, String modified) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.format = format;
        this.duration = duration;
        this.resolution = resolution;
        this.modified = modified;
    }
}

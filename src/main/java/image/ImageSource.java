package image;

/** Where an image is read from. */
public final class ImageSource {
    public final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    public static ImageSource fromPath(String path) {
        return new ImageSource(path);
    }
}

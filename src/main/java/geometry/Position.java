package geometry;

/** A point on the preview, in view pixels. */
public class Position {
    public float x;
    public float y;
}

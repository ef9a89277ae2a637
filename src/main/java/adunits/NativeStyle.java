package adunits;

/** Style value of a native ad list, kept on its shared state. */
public class NativeStyle {
    public final float value;

    public NativeStyle(float value) {
        this.value = value;
    }
}

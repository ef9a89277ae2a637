// The attributes TypeFaceTextView reads: typeFace (0 black, 1 medium, 2 bold, 3 semibold, 4 regular).
package fontattrs;

public final class TypeFaceAttrs {
    public static final int[] ATTRS = {lib.gallery.R.attr.typeFace};
}

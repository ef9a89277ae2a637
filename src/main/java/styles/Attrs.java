// Attribute sets of the editor's widgets, in the order the widgets read them by index.
package styles;

public final class Attrs {
    /**
     * A widget reads attribute i of the obtained TypedArray at index i, so the order of entries
     * here fixes what each index means. Reordering or removing an entry, even an unused one,
     * shifts every later index.
     */
    public static final int[] GradientSeekBar = {
            lib.gallery.R.attr.seek_a_unused,
            lib.gallery.R.attr.seek_b_thumbRadius,
            lib.gallery.R.attr.seek_c_unused,
            lib.gallery.R.attr.seek_d_cornerRadius,
            lib.gallery.R.attr.seek_e_unused,
            lib.gallery.R.attr.seek_f_labelColor,
            lib.gallery.R.attr.seek_g_labelTextSize,
            lib.gallery.R.attr.seek_h_unused,
            lib.gallery.R.attr.seek_i_unused,
            lib.gallery.R.attr.seek_j_showEndCircles,
            lib.gallery.R.attr.seek_k_endColor,
            lib.gallery.R.attr.seek_l_maxValue,
            lib.gallery.R.attr.seek_m_endCircleRadius,
            lib.gallery.R.attr.seek_n_minValue,
            lib.gallery.R.attr.seek_o_unused,
            lib.gallery.R.attr.seek_p_signedLabel,
            lib.gallery.R.attr.seek_q_unused,
            lib.gallery.R.attr.seek_r_startColor
    };
}

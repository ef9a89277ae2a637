/*
 * Keeps tone-curve control points and turns them into a 256-entry table by linear interpolation
 * between sorted neighbours. clone copies each point, so editing a copy leaves the original
 * untouched.
 */
package filters

import android.graphics.PointF

// Tone curve: control points in 0..1 (x input, y output), sorted by x when used.
class CurveModel(
    val points: ArrayList<PointF> = arrayListOf(PointF(0f, 0f), PointF(1f, 1f)),
    var isActive: Boolean = false,
) : Cloneable {

    /**
     * The curve is the identity when every point lies on y = x within 1e-4, whatever the number of
     * points.
     */
    fun isIdentity(): Boolean = points.all { Math.abs(it.x - it.y) < 1e-4f }

    // 256-entry table through the points, linear between neighbours.
    fun toTable(): IntArray {
        val sorted = points.sortedBy { it.x }
        val table = IntArray(256)
        for (i in 0 until 256) {
            val x = i / 255f
            val y = when {
                sorted.isEmpty() -> x
                // Inputs before the first point's x or past the last point's x take that point's
                // y, so the curve is flat beyond its ends.
                x <= sorted.first().x -> sorted.first().y
                x >= sorted.last().x -> sorted.last().y
                else -> {
                    var k = 0
                    // k stops at the first point whose successor's x is not below x. For example,
                    // with points (0,0), (0.5,0.8), (1,1) and i=64: x≈0.251, k=0,
                    // y=0.8·0.251/0.5≈0.402, and the table entry is 102.
                    while (k < sorted.size - 1 && sorted[k + 1].x < x) k++
                    val a = sorted[k]
                    val b = sorted[k + 1]
                    // Two points with equal x would divide by zero, so the later point's y is used
                    // instead.
                    if (b.x == a.x) b.y else a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x)
                }
            }
            // Rounds to the nearest value and clamps, so entries stay in 0..255 even when a
            // point's y lies outside 0..1.
            table[i] = (y * 255f + 0.5f).toInt().coerceIn(0, 255)
        }
        return table
    }

    public override fun clone(): CurveModel = CurveModel(ArrayList(points.map { PointF(it.x, it.y) }), isActive)
}

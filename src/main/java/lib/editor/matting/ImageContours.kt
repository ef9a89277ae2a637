/*
 * Turns three text encodings of contours into lists of integer points, one lazy list per field.
 * Each field is split into contours, each contour into point entries, and each entry into two
 * integer coordinates, all with separators obtained from Utils.decode. The three converters differ
 * only in the field they read. Each lazy list is parsed once, on its first read, from the field's
 * contents at that moment, so later changes to a field are not reflected.
 */
package lib.editor.matting

import common.Utils
import androidx.annotation.Keep
import me.selnotec.imaging.core.ContourPoint

@Keep
class ImageContours(
    private var contours: String = "",
    private var contoursBroken: String = "",
    private var contoursEdge: String = ""
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still parse only once.
     */
    val pointsBroken: List<List<ContourPoint>> by lazy {
        convertToContourBrokenPoints()
    }
    val pointsEdge: List<List<ContourPoint>> by lazy {
        convertToContourEdgePoints()
    }
    val points: List<List<ContourPoint>> by lazy {
        convertToContourPoints()
    }

    /**
     * Builds one inner list per contour piece, in input order, so the position of a contour in the
     * result matches its position in the string.
     */
    private fun convertToContourBrokenPoints(): List<List<ContourPoint>> {
        val contourPoints = mutableListOf<MutableList<ContourPoint>>()

        val contours1 = contoursBroken.split(Utils.decode("", ""))

        for (contour in contours1) {
            val contourPoint = mutableListOf<ContourPoint>()

            val points = contour.split(Utils.decode("", ""))

            for (point in points) {
                // Empty pieces, such as one left by a trailing separator, are skipped rather than
                // reported as parse errors.
                if (point.isEmpty()) {
                    continue
                }
                val p = point.split(Utils.decode("", ""))
                // An entry without a second part makes p[1] throw IndexOutOfBoundsException, and a
                // non-numeric part makes toInt throw. Either way the point is dropped and parsing
                // continues.
                try {

                    contourPoint.add(ContourPoint(p[0].toInt(), p[1].toInt()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // The contour is kept even if none of its points parsed, so the result can contain
            // empty inner lists.
            contourPoints.add(contourPoint)
        }

        return contourPoints
    }

    private fun convertToContourEdgePoints(): List<List<ContourPoint>> {
        val contourPoints = mutableListOf<MutableList<ContourPoint>>()

        val contours1 = contoursEdge.split(Utils.decode("", ""))

        for (contour in contours1) {
            val contourPoint = mutableListOf<ContourPoint>()

            val points = contour.split(Utils.decode("", ""))

            for (point in points) {
                if (point.isEmpty()) {
                    continue
                }
                val p = point.split(Utils.decode("", ""))
                try {

                    contourPoint.add(ContourPoint(p[0].toInt(), p[1].toInt()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            contourPoints.add(contourPoint)
        }

        return contourPoints
    }

    private fun convertToContourPoints(): List<List<ContourPoint>> {
        val contourPoints = mutableListOf<MutableList<ContourPoint>>()

        val contours1 = contours.split(Utils.decode("", ""))

        for (contour in contours1) {
            val contourPoint = mutableListOf<ContourPoint>()

            val points = contour.split(Utils.decode("", ""))

            for (point in points) {
                if (point.isEmpty()) {
                    continue
                }
                val p = point.split(Utils.decode("", ""))
                try {
                    contourPoint.add(ContourPoint(p[0].toInt(), p[1].toInt()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            contourPoints.add(contourPoint)
        }

        return contourPoints
    }
}

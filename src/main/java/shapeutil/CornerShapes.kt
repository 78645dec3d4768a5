/*
 * Picks a Material corner treatment from a corner family number.
 */
package shapeutil

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment

/** Material's corner treatments by family (CornerFamily.ROUNDED = 0, CUT = 1). */
object CornerShapes {
    /**
     * Only CUT gives a cut corner; any other value, such as 0 or an unknown 5, falls back to a
     * rounded corner.
     */
    @JvmStatic
    fun createCorner(family: Int): CornerTreatment =
        if (family == CornerFamily.CUT) CutCornerTreatment() else RoundedCornerTreatment()
}

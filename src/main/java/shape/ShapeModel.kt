package shape

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MarkerEdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

/** Material's shape parts under the names the tier-o-meter's milestone labels use. */
typealias EdgeShape = EdgeTreatment
typealias FixedCornerSize = AbsoluteCornerSize
/** An edge with a pointer ([MarkerEdgeTreatment]) of the given size, towards the milestone's tick. */
typealias PointerEdgeShape = MarkerEdgeTreatment

/**
 * A shape set part by part (corners, their sizes, edges), which [ShapedDrawable] draws as a Material
 * [ShapeAppearanceModel]; [type] is the corner family the parts start with.
 */
class ShapeModel(val type: Int) {
    var topLeftCorner: CornerTreatment = RoundedCornerTreatment()
    var topRightCorner: CornerTreatment = RoundedCornerTreatment()
    var bottomRightCorner: CornerTreatment = RoundedCornerTreatment()
    var bottomLeftCorner: CornerTreatment = RoundedCornerTreatment()
    var topLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var topRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var topEdge: EdgeTreatment = EdgeTreatment()
    var rightEdge: EdgeTreatment = EdgeTreatment()
    var bottomEdge: EdgeTreatment = EdgeTreatment()
    var leftEdge: EdgeTreatment = EdgeTreatment()

    fun toAppearanceModel(): ShapeAppearanceModel = ShapeAppearanceModel.builder()
        .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner)
        .setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
        .setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize)
        .setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize)
        .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge)
        .build()
}

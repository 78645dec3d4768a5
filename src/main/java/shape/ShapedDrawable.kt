package shape

import com.google.android.material.shape.MaterialShapeDrawable

/** Material's shape drawable of a [ShapeModel]. */
class ShapedDrawable(model: ShapeModel) : MaterialShapeDrawable(model.toAppearanceModel())

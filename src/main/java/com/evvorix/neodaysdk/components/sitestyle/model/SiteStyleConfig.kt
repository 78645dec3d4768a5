/*
 * Bundles colour, typography, shape and imagery styles into one parcelable config that Gson builds
 * through its attached converter.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.SiteStyleConfigConverter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonAdapter(SiteStyleConfigConverter::class)
class SiteStyleConfig(
    val color: ColorStyle,
    val typography: TypographyStyle,
    val shape: ShapeStyle,
    val imagery: ImageryStyle
) : Parcelable {
    /**
     * Compares all four styles field by field, using each style's own equals, because a plain
     * class gets no generated data-class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SiteStyleConfig) {
            if (color == other.color && typography == other.typography &&
                shape == other.shape && other.imagery == imagery
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal configs hash alike.
        var result = color.hashCode()
        result = 31 * result + typography.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + imagery.hashCode()
        return result
    }
}

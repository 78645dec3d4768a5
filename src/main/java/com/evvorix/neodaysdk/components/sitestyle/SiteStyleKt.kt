/*
 * Compose-facing helpers on SiteStyle: shapes built from the style's shape configs, and a color
 * lookup with ordered fallbacks.
 */
package com.evvorix.neodaysdk.components.sitestyle

import shape.ShapeType

import android.content.Context
import android.graphics.Color

import androidx.annotation.Keep
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

@get:Keep
val SiteStyle.inputShape: Shape
    get() =  RoundedCornerShape(getShapeConfig(ShapeType.INPUT).percentage)

@get:Keep
val SiteStyle.buttonShape: Shape
    get() = RoundedCornerShape(getShapeConfig(ShapeType.BUTTON).percentage)

/**
 * Because resolveColorStyle always yields an Int for a non-null mode, colorString counts only when
 * colorStyleMode is null. The default mode is used only when both are missing or the string is
 * unparsable; with nothing usable, the function throws.
 */
fun SiteStyle.resolveColorOrDefault(
    colorStyleMode: ColorStyleMode?,
    colorString: String?,
    context: Context,
    defaultColorStyleMode: ColorStyleMode?,
): Int {
    val parsedColor = colorString
                ?.let {
                    try {
                        Color.parseColor(it)
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                }
    // The style mode wins over the color string, the default mode comes last
    return colorStyleMode?.let {
                    resolveColorStyle(it,context)
                }
                ?: parsedColor
                ?: defaultColorStyleMode?.let {
                    resolveColorStyle(it,context)
                }?:throw  Exception("colorStyleMode and colorString shouldn't be null at the same time")
}

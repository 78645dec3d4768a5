/*
 * Keeps one app-wide colour scheme and one typography, each built once from its constructor
 * defaults; passing other arguments gives another set.
 */
package hu.jalbenex.core.ui.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's Compose colours and text styles.
 */
object Themes {
    val colorScheme = ColorScheme()
    val typography = Typography()

    /**
     * Each default is an opaque ARGB colour with alpha FF.
     */
    class ColorScheme(
        val primary: Color = Color(0xFFE30613),
        val surface: Color = Color(0xFFF2F2F2),
        val background: Color = Color(0xFFFFFFFF),
        val textPrimary: Color = Color(0xFF1D1D1B),
    )

    class Typography(
        val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    )
}

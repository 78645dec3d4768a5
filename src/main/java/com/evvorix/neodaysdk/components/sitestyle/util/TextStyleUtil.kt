/*
 * Returns a TextStyle copy with one attribute replaced.
 */
package com.evvorix.neodaysdk.components.sitestyle.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * merge takes only the specified fields of its argument, so every other attribute of the receiver
 * is kept.
 */
fun TextStyle.withColor(color: Color): TextStyle = this.merge(
    TextStyle(color = color)
)

fun TextStyle.withTextAlign(textAlignment: TextAlign): TextStyle = this.merge(
    TextStyle(textAlign = textAlignment)
)

fun TextStyle.withTextDecoration(textDecoration: TextDecoration): TextStyle = this.merge(
    TextStyle(textDecoration = textDecoration)
)

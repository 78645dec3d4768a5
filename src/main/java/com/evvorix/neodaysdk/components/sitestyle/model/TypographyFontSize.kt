package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Represents the sizes for different typography elements.
 *
 * This class is used to define the font sizes for various text elements like headings and paragraphs.
 * Each property corresponds to a specific typography element, providing a comprehensive set of sizes.
 *
 * @property h1 Font size for heading level 1.
 * @property h2 Font size for heading level 2.
 * @property h3 Font size for heading level 3.
 * @property h4 Font size for heading level 4.
 * @property h5 Font size for heading level 5.
 * @property h6 Font size for heading level 6.
 * @property paragraph Font size for normal text in a document.
 * @property small Font size for small text or captions.
 */

@Keep
@Parcelize
data class TypographyFontSize(
    val h1: Float,
    val h2: Float,
    val h3: Float,
    val h4: Float,
    val h5: Float,
    val h6: Float,
    val paragraph: Float,
    val small: Float,
): Parcelable

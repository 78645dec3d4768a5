package hu.jalbenex.core.ui.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import hu.jalbenex.core.extensions.TextViewLinkSettings

/**
 * This version by default does not add a [LinkAnnotation] with [TextViewLinkSettings] to the string,
 * so if you need links you need to pass in [TextViewLinkSettings].
 *
 * When [lastOccurrence] is true the last occurrence of [highlighted] is styled instead of the first one.
 */
@Composable
fun AnnotatedString.highlightPartOfTextAnnotated(
    highlighted: String,
    lastOccurrence: Boolean = false,
    style: TextStyle? = null,
    settings: TextViewLinkSettings? = null
): AnnotatedString {
    // Read here so the link listener can be built from it below.
    val context = LocalContext.current
    // Matching is case-sensitive. An empty highlighted matches at 0 (first) or at text.length
    // (last), giving an empty range.
    val index = if (lastOccurrence) {
        text.lastIndexOf(highlighted, ignoreCase = false)
    } else {
        text.indexOf(highlighted, ignoreCase = false)
    }
    // No match returns the receiver unchanged, with no style and no link.
    if (index < 0) return this
    return buildAnnotatedString {
        append(this@highlightPartOfTextAnnotated)
        // The end is exclusive: highlighting "10" in "Pay 10 now" gives index 4 and the range 4
        // until 6.
        addStyle(style?.toSpanStyle() ?: SpanStyle(fontWeight = FontWeight.Bold), index, index + highlighted.length)
        if (settings != null) {
            // The listener is reused across recompositions while settings and context stay equal.
            val linkListener = remember(settings, context) { LinkClickListener(settings, context) }
            addLink(
                LinkAnnotation.Clickable("clickable", linkInteractionListener = linkListener),
                index,
                index + highlighted.length
            )
        }
    }
}

/**
 * This version by default does not add a [LinkAnnotation] with [TextViewLinkSettings] to the string,
 * so if you need links you need to pass in [TextViewLinkSettings].
 *
 * When [lastOccurrence] is true the last occurrence of [highlighted] is styled instead of the first one.
 */
@Composable
fun String.highlightPartOfText(
    highlighted: String,
    lastOccurrence: Boolean = false,
    style: TextStyle? = null,
    settings: TextViewLinkSettings? = null
): AnnotatedString =
    buildAnnotatedString { append(this@highlightPartOfText) }.highlightPartOfTextAnnotated(highlighted, lastOccurrence, style, settings)

/** [String.highlightPartOfText] in the form the discover tabs call it: the text, then the part to highlight. */
@Composable
fun highlightPartOfText(mainText: String, partialText: String, style: TextStyle? = null): AnnotatedString =
    mainText.highlightPartOfText(partialText, style = style)

/** [String.highlightPartOfText] in the form the birthday modal calls it: the text, the part to highlight, its link, its style. */
@Composable
fun highlightPartOfText(spannedText: String, textToHighlight: String, linkSettings: TextViewLinkSettings?, highlightStyle: TextStyle): AnnotatedString =
    spannedText.highlightPartOfText(textToHighlight, style = highlightStyle, settings = linkSettings)

/** [AnnotatedString.highlightPartOfTextAnnotated] in the form the benefits tab calls it. */
@Composable
fun highlightPartOfTextAnnotated(text: AnnotatedString, highlightedText: String): AnnotatedString =
    text.highlightPartOfTextAnnotated(highlightedText)

/** The discover modals' mixed text: [normal], then [bold] in bold. */
fun createTextWithMultipleStyles(normal: String, bold: String): AnnotatedString = buildAnnotatedString {
    append(normal)
    pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
    append(bold)
    pop()
}

/** [text] followed by [normal] in the text's own style. */
fun appendNormalText(text: AnnotatedString, normal: String): AnnotatedString = text + AnnotatedString(normal)

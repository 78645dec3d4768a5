/*
 * Renders plain text whose detected web links are underlined, coloured and open on tap.
 * TextWithAutoLinks copies the text into an AnnotatedString, runs link detection on a spannable
 * copy, and turns every URLSpan into link styling plus a "URL" string annotation over the same
 * range. ClickableText draws the result, keeps the newest layout in remembered state, and installs
 * PressIndicatorHandler to turn taps into character offsets. The onClick built in
 * TextWithAutoLinks then looks up the "URL" annotation at that offset and opens it through
 * LocalUriHandler.
 */
package hu.jalbenex.core.ui.compose.component.common

import android.os.Build
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
fun ClickableText(
    string: AnnotatedString,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    onClick: (offset: Int) -> Unit
){
    // Starts null and is filled by the layout callback, so taps resolve only after the first
    // layout pass.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Keyed on onClick like the pointerInput below, so a new callback also gives a new handler
    // when the gesture block restarts.
    val pressIndicator = remember(onClick) { PressIndicatorHandler(layoutResult, onClick) }

    // Keeps the latest layout so taps can be mapped to character offsets
    val handler: (TextLayoutResult) -> Unit = remember(onTextLayout) {
        { result ->
            layoutResult.value = result
            onTextLayout(result)
        }
    }

    // The caller's onTextLayout is still called, but through handler, which stores the layout
    // first.
    Text(
        text = string,
        modifier = modifier.then(
            Modifier.pointerInput(
                key1 = onClick,
                block = pressIndicator
            )
        ),
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = handler,
        style = style
    )
}

@Composable
fun TextWithAutoLinks(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = LocalColorModeScheme.current.linkColor,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
) {
    val uriHandler = LocalUriHandler.current

    val string: AnnotatedString =
        with(AnnotatedString.Builder()) {
            // The builder and the spannable index the same unchanged text, so span offsets can be
            // used directly as annotation offsets.
            append(text)

            val spannableString = SpannableStr(text)

            // Detection differs by API level: Q and above use SpannableLinkifier with
            // LinkMatchFilter, and older releases use platform Linkify limited to web URLs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                SpannableLinkifier.linkify(spannableString, LinkMatchFilter())
            else
                Linkify.addLinks(spannableString, Linkify.WEB_URLS)

            // Only URLSpan ranges become links, and any other span in the list is skipped.
            spannableString.spans
                .filter { it.span is URLSpan }
                .map { LinkInfo((it.span as URLSpan).url, it.start, it.end) }
                .forEach {
                    addStyle(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline,
                        ),
                        start = it.start,
                        end = it.end,
                    )

                    // The tag must match the one queried in onClick. For a link with start 4 and
                    // end 12, a tap at offset 6 falls inside it and returns this URL.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = it.url,
                        start = it.start,
                        end = it.end
                    )
                }

            toAnnotatedString()
        }

    // Opens the URL annotated at the tapped offset
    val onClick: (offset: Int) -> Unit = remember(string, uriHandler) {
        { offset ->
            string.getStringAnnotations("URL", offset, offset)
                .firstOrNull()
                ?.let { uriHandler.openUri(it.item) }
        }
    }

    // Offsets from taps refer to this same string, so annotation lookups line up with what is
    // drawn.
    ClickableText(
        string = string,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
        onClick = onClick
    )
}

/**
 * One detected link: its URL and the start and end offsets of its range in the text.
 */
@Immutable
private data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)

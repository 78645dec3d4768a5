/*
 * Pairs a URL with the start and end offsets it covers in a piece of text.
 */
package hu.jalbenex.core.ui.compose.component.common

internal data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)

/*
 * Display data for one tab: its label, text colour, optional content description and optional
 * background colour.
 */
package app.ui.callbacks

data class TabData(
    val label: String,
    val textColor: Int = 2131101408,
    val contentDescription: String? = null,
    val backgroundColor: Int? = null
)

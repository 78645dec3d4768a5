package hu.jalbenex.core.extensions

/** What a link in a text does when tapped: [onClick] gets the link's tag. */
class TextViewLinkSettings(val onClick: (String) -> Unit)

package hu.jalbenex.core.ui.compose.component.common.button

/** CoreButton's kinds: each has its own background, text, icon and border colours. */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    SUBTLE,
    BG,
    PRIMARY_INVERTED,
}

package hu.jalbenex.core.ui.common

/** A tier-o-meter progress in percent, kept on the gauge (0 to 100). */
internal fun Float.normalizeProgress(): Float = coerceIn(0f, 100f)

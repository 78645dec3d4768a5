package dashboard.delegates

import units.PixelDensity

/**
 * Spacing helper that adds the 16dp carousel margin, converted to pixels.
 *
 * @param density The density helper for dp-to-pixel conversion.
 */
class SpacingHelper(private val density: PixelDensity) {
    /** Returns [value] plus the standard 16dp carousel margin in pixels. */
    fun spacingPx(value: Int): Int = density.toPx(16) + value
}

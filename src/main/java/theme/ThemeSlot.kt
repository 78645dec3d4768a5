package theme

/**
 * Theme slots of the NeoDay SDK with their type scale (font sizes in sp per text tag).
 */
enum class ThemeSlot(val typography: Typography) {
    MAIN(Typography(h1 = 32f, h2 = 28f, h3 = 24f, h4 = 20f, h5 = 18f, h6 = 16f, paragraph = 14f, small = 12f));

    class Typography(
        val h1: Float,
        val h2: Float,
        val h3: Float,
        val h4: Float,
        val h5: Float,
        val h6: Float,
        val paragraph: Float,
        val small: Float,
    )
}

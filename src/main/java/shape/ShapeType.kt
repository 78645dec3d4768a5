package shape

/** The site style's shape slots. */
enum class ShapeType {
    INPUT,
    BUTTON,
}

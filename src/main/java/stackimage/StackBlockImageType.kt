package stackimage

/** Which state of a stack block an image shows, by the "type" the server sends. */
enum class StackBlockImageType(val rawValue: String) {
    EMPTY("empty"),
    FILLED("filled"),
    FULL("full");

    companion object {
        val types: Map<String, StackBlockImageType> = values().associateBy { it.rawValue }
    }
}

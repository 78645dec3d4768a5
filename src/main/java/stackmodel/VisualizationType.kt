package stackmodel

/** How an input's consumption is shown: value only, or with its title. */
enum class VisualizationType {
    SIMPLE,
    ADVANCED,
}

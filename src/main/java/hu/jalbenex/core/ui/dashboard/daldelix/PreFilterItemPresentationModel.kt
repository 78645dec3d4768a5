package hu.jalbenex.core.ui.dashboard.daldelix

/** A service of the station pre-filter, checked when the user wants stations offering it. */
class PreFilterItemPresentationModel(val id: String, val name: String) {
    @JvmField
    var checked: Boolean = false
}

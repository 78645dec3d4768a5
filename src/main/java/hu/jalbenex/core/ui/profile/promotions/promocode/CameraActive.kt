package hu.jalbenex.core.ui.profile.promotions.promocode

/**
 * Never equal, even to itself, so an equality check sees every reassignment as a new state.
 */
internal object CameraActive : PromoCodeViewState() {
    override fun equals(other: Any?): Boolean {
        // never equal to anything, itself included
        return false
    }

    override fun hashCode(): Int {
        // no state
        return 0
    }
}

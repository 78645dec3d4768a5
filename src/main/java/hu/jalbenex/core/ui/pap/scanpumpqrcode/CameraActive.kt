package hu.jalbenex.core.ui.pap.scanpumpqrcode

object CameraActive : ScanPumpQrCodeViewState() {
    // Never equal to anything, so every emission counts as a new state
    override fun equals(other: Any?): Boolean = false
    /**
     * A constant hash is allowed here because equals never reports two values as equal.
     */
    override fun hashCode() = 0
}

package hu.jalbenex.core.ui.pap.scanpumpqrcode

/** Why the QR scanner is opened: to start paying at a pump, or again from another station's pump. */
enum class ScanPumpQrCodeScreenConfig { DEFAULT, I_AM_AT_DIFFERENT_STATION }

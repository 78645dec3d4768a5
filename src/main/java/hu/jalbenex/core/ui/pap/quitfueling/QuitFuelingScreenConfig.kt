package hu.jalbenex.core.ui.pap.quitfueling

/** The stage of the fuelling flow the quit-fuelling dialog is opened from. */
enum class QuitFuelingScreenConfig { BEFORE_PAYMENT }

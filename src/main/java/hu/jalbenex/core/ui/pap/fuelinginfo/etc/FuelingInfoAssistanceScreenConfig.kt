package hu.jalbenex.core.ui.pap.fuelinginfo.etc

/** Help while fuelling: within the station's opening hours (call the station) or after them. */
enum class FuelingInfoAssistanceScreenConfig { IN_OPENING_HOURS, AFTER_OPENING_HOURS }

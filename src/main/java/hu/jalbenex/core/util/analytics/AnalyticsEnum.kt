package hu.jalbenex.core.util.analytics

/** Values that the pay-at-the-pump analytics events report (the values their callers name). */
object AnalyticsEnum {
    enum class PapErrorScreenType { screen }

    enum class PapErrorStatus

    enum class PapStationStatus

    enum class PostPaymentStatus { available, inactive }
}

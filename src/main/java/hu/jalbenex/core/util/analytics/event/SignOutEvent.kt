package hu.jalbenex.core.util.analytics.event

import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** The user signed out; location names the screen they did it on. */
class SignOutEvent(val location: Location) : StrictAnalyticEvent("sign_out") {
    @Suppress("EnumEntryName")
    enum class Location { profile }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}

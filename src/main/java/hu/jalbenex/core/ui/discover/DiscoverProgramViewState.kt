package hu.jalbenex.core.ui.discover

import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.TierLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the discover-the-programme screen shows: its tabs, and the signed-in customer and the member's tier once loaded. */
data class DiscoverProgramViewState(val customer: CustomerResponse? = null, val tier: TierLevel? = null) : CoreViewState {

    /** The customer's stored date of birth (kept as yyyy-MM-dd); null while none is stored. */
    val dateOfBirth: Date?
        get() = customer?.dateOfBirthStr?.let { runCatching { SimpleDateFormat(DATE_OF_BIRTH_FORMAT, Locale.US).parse(it) }.getOrNull() }

    companion object {
        const val DATE_OF_BIRTH_FORMAT = "yyyy-MM-dd"
    }
}

package hu.jalbenex.core.ui.profile.consents

import hu.jalbenex.core.data.network.model.customer.ConsentType

/** Each consent the customer can give, and whether it is given. */
data class Ready(val consents: Map<ConsentType, Boolean>) : ConsentsViewState()

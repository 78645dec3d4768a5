package hu.jalbenex.core.ui.pap.selectbillingaddress

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.BillingAddressData
import javax.inject.Inject

/** Holds the addresses on display and which one is chosen. */
@HiltViewModel
class SelectBillingAddressViewModel @Inject constructor() :
    CoreViewModel<SelectBillingAddressViewModel.Ready>(Ready) {

    var billingAddresses: List<BillingAddressData> = emptyList()
        private set

    /**
     * Takes the screen's addresses once, the one with [SelectBillingAddressData.selectedId] chosen; as copies, so a
     * tap marks this screen's rows only (the opener's stay as they are until the choice is confirmed).
     */
    fun show(data: SelectBillingAddressData) {
        if (billingAddresses.isNotEmpty()) return
        billingAddresses = data.billingAddresses.map { address ->
            address.copy().also { it.fullName = address.fullName; it.email = address.email; it.isSelected = address.id == data.selectedId }
        }
    }

    fun selectedBillingAddress(): BillingAddressData? = billingAddresses.firstOrNull { it.isSelected }

    data object Ready : CoreViewState
}

package hu.jalbenex.core.ui.pap.selectbillingaddress

import android.os.Parcelable
import hu.jalbenex.core.domain.model.BillingAddressData
import kotlinx.parcelize.Parcelize

/** The customer's billing addresses to choose from, with the id of the one chosen now. */
@Parcelize
data class SelectBillingAddressData(
    val billingAddresses: List<BillingAddressData>,
    val selectedId: String?,
) : Parcelable

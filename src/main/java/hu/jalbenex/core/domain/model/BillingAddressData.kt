package hu.jalbenex.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import hu.jalbenex.core.util.Listable

/** A billing address as PaymentApi sends and receives it (field order as the address form reads it). */
@Parcelize
data class BillingAddressData(
    val id: String? = null,
    val building: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val primaryBillingAddress: Boolean? = null,
    val door: String? = null,
    val floor: String? = null,
    val friendlyName: String? = null,
    val houseNumber: String? = null,
    val legalEntityName: String? = null,
    val parcelNumber: String? = null,
    val postalCode: String? = null,
    val stairway: String? = null,
    val street: String? = null,
    val taxNumber: String? = null,
    // A company's address: the form's business stores (the draft, the company lookup's answer) set it
    // under this name; the form and the backend read it as isBusinessBillingAddress.
    val hasBillingAddressProfile: Boolean? = null,
    val isBusinessBillingAddress: Boolean? = hasBillingAddressProfile,
) : Parcelable, Listable {
    var fullName: String? = null
    var email: String? = null

    /** Neither saved (the backend gives an address its id) nor found by the company lookup (which names the company). */
    val isNewAddress: Boolean get() = id == null && legalEntityName == null

    /** Whether this address is the one chosen (for a payment or a subscription); the primary one starts chosen. */
    @IgnoredOnParcel
    @Transient
    var isSelected: Boolean = primaryBillingAddress == true
}

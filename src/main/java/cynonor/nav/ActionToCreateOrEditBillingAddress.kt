/*
 * Packs the arguments for the create-or-edit billing address destination into a Bundle under fixed
 * keys, alongside the fixed action id the navigation controller resolves. Each read of arguments
 * builds a new Bundle and checks at runtime whether each argument type is Parcelable or
 * Serializable, then stores it with the matching Bundle method. If action or source is neither,
 * the getter throws UnsupportedOperationException. If billingAddressData is neither, no entry is
 * written for it.
 */
package cynonor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import java.io.Serializable

/**
 * Navigation directions from the payment and billing details screen to the
 * create-or-edit billing address screen.
 */
data class ActionToCreateOrEditBillingAddress(
	val action: BillingAddressAction,
	val hasBillingAddressSaved: Boolean,
	val source: AddBillingAddressSource,
	val billingAddressData: BillingAddressData?
) : NavDirections {
	/**
	 * A fixed resource id, returned unchanged on every read.
	 */
	override val actionId: Int get() = 2131361978

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// Parcelable is tested before Serializable, so a type implementing both is always
			// stored as Parcelable.
			if (Parcelable::class.java.isAssignableFrom(BillingAddressAction::class.java)) {
				result.putParcelable("action", action as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(BillingAddressAction::class.java)) {
				result.putSerializable("action", action as Serializable)
			} else {
				throw UnsupportedOperationException("${BillingAddressAction::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			if (Parcelable::class.java.isAssignableFrom(BillingAddressData::class.java)) {
				// The cast is to a nullable type, so a null billingAddressData is stored as a null
				// value under its key rather than failing the cast.
				result.putParcelable("billingAddressData", billingAddressData as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(BillingAddressData::class.java)) {
				result.putSerializable("billingAddressData", billingAddressData as Serializable?)
			}
			// The boolean is a primitive, so it needs no type check.
			result.putBoolean("hasBillingAddressSaved", hasBillingAddressSaved)
			if (Parcelable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)) {
				result.putParcelable("source", source as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)) {
				result.putSerializable("source", source as Serializable)
			} else {
				throw UnsupportedOperationException("${AddBillingAddressSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionCynoNorDetailsToCreateOrEditBillingAddress(action=$action, hasBillingAddressSaved=$hasBillingAddressSaved, source=$source, billingAddressData=$billingAddressData)"
}

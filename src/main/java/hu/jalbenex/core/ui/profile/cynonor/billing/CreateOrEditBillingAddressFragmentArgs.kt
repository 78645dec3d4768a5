/*
 * Rebuilds the navigation arguments of the create-or-edit billing address screen from a Bundle
 * whose keys match the property names. The arguments action, source and hasBillingAddressSaved are
 * required, and billingAddressData is optional and becomes null when its key is absent. A required
 * key that is missing, or an action or source stored as null, raises IllegalArgumentException. An
 * argument type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import java.io.Serializable

data class CreateOrEditBillingAddressFragmentArgs(
    val action: BillingAddressAction,
    val hasBillingAddressSaved: Boolean,
    val source: AddBillingAddressSource,
    val billingAddressData: BillingAddressData? = null
) : NavArgs {

    companion object {
        /**
         * The deprecation suppression covers the untyped Bundle.get calls used below.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CreateOrEditBillingAddressFragmentArgs {
            // Gives the bundle this class's loader so that custom Parcelable or Serializable
            // values can be unmarshalled.
            bundle.classLoader = CreateOrEditBillingAddressFragmentArgs::class.java.classLoader
            val action: BillingAddressAction?
            if (bundle.containsKey("action")) {
                // The type check happens at runtime through reflection, before any value is read.
                if (Parcelable::class.java.isAssignableFrom(BillingAddressAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillingAddressAction::class.java)
                ) {
                    action = bundle.get("action") as BillingAddressAction?
                } else {
                    throw UnsupportedOperationException(
                        BillingAddressAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected in the same way as a missing
                // key.
                if (action == null) {
                    throw IllegalArgumentException(
                        "Argument \"action\" is marked as non-null " +
                            "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and " +
                    "does not have an android:defaultValue"
                )
            }
            val billingAddressData: BillingAddressData?
            if (bundle.containsKey("billingAddressData")) {
                if (Parcelable::class.java.isAssignableFrom(BillingAddressData::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillingAddressData::class.java)
                ) {
                    billingAddressData =
                        bundle.get("billingAddressData") as BillingAddressData?
                } else {
                    throw UnsupportedOperationException(
                        BillingAddressData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Unlike action and source, an absent key is allowed here and yields null.
                billingAddressData = null
            }

            val hasBillingAddressSaved: Boolean
            // Presence is checked first because getBoolean returns false for a missing key, which
            // would hide the absence.
            if (bundle.containsKey("hasBillingAddressSaved")) {
                hasBillingAddressSaved = bundle.getBoolean("hasBillingAddressSaved")
            } else {
                throw IllegalArgumentException("Required argument \"hasBillingAddressSaved\" is missing and does not have an android:defaultValue")
            }

            val source: AddBillingAddressSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(AddBillingAddressSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)
                ) {
                    source = bundle.get("source") as AddBillingAddressSource?
                } else {
                    throw UnsupportedOperationException(
                        AddBillingAddressSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same null rule as action: the key exists but holds no value.
                if (source == null) {
                    throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null " +
                            "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and " +
                    "does not have an android:defaultValue"
                )
            }
            // Arguments are positional in constructor order, which differs from the order in which
            // they were read above.
            return CreateOrEditBillingAddressFragmentArgs(
                action,
                hasBillingAddressSaved,
                source,
                billingAddressData
            )
        }
    }
}

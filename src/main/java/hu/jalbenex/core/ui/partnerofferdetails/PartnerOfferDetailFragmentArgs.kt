/*
 * Rebuilds the detail screen's single required argument, a partner offer item, from a navigation
 * bundle. fromBundle sets the bundle's class loader, checks that the key exists, confirms the item
 * type is Parcelable or Serializable, reads the item and rejects null. It throws at the first
 * failed check instead of returning a partial object.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Args Class for navigation to [PartnerOfferDetailFragment]
 */
data class PartnerOfferDetailFragmentArgs(
    val partnerOffer: hu.jalbenex.core.domain.model.PartnerOfferItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerOfferDetailFragmentArgs {
            // The class loader is set before reading so the bundle can restore the app's own item
            // class.
            bundle.setClassLoader(PartnerOfferDetailFragmentArgs::class.java.classLoader)
            val __partnerOffer : hu.jalbenex.core.domain.model.PartnerOfferItem?
            if (bundle.containsKey("partnerOffer")) {
                // The item class itself is checked at run time, so a type that is neither
                // Parcelable nor Serializable ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(hu.jalbenex.core.domain.model.PartnerOfferItem::class.java) || Serializable::class.java.isAssignableFrom(hu.jalbenex.core.domain.model.PartnerOfferItem::class.java)) {
                    __partnerOffer = bundle.get("partnerOffer") as hu.jalbenex.core.domain.model.PartnerOfferItem?
                } else {
                    throw UnsupportedOperationException(hu.jalbenex.core.domain.model.PartnerOfferItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null still fails, since the constructor takes a
                // non-null item.
                if (__partnerOffer == null) {
                    throw IllegalArgumentException("Argument \"partnerOffer\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"partnerOffer\" is missing and does not have an android:defaultValue")
            }
            return PartnerOfferDetailFragmentArgs(__partnerOffer)
        }
    }
}

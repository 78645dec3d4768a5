/*
 * Reads the redeem option details screen's single required argument back from a navigation Bundle.
 * fromBundle checks, in order, that the key exists, that the data type can be stored in a Bundle,
 * and that the stored value is not null, throwing on the first failed check.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BcmRedeemOptionDetailsFragmentArgs(
    val bcmRedeemOptionDetailsData: BcmRedeemOptionDetailsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BcmRedeemOptionDetailsFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal the app's own data class.
            bundle.classLoader = BcmRedeemOptionDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("bcmRedeemOptionDetailsData")) {
                throw IllegalArgumentException("Required argument \"bcmRedeemOptionDetailsData\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException if BcmRedeemOptionDetailsData is neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BcmRedeemOptionDetailsData::class.java) &&
                !Serializable::class.java.isAssignableFrom(BcmRedeemOptionDetailsData::class.java)
            ) {
                throw UnsupportedOperationException(
                    BcmRedeemOptionDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still fails, with IllegalArgumentException.
            val bcmRedeemOptionDetailsData = bundle.get("bcmRedeemOptionDetailsData") as BcmRedeemOptionDetailsData?
                ?: throw IllegalArgumentException("Argument \"bcmRedeemOptionDetailsData\" is marked as non-null but was passed a null value.")
            return BcmRedeemOptionDetailsFragmentArgs(bcmRedeemOptionDetailsData)
        }
    }
}

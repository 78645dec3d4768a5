/*
 * Rebuilds the QR dialog's required code string from a navigation bundle. It throws
 * IllegalArgumentException when the key is absent or holds null, so a built object always has a
 * non-null code.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args Class for navigation to the partner offer QR dialog
 */
data class PartnerOfferQrDialogFragmentArgs(
    val code: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerOfferQrDialogFragmentArgs {
            bundle.setClassLoader(PartnerOfferQrDialogFragmentArgs::class.java.classLoader)
            val __code : String?
            if (bundle.containsKey("code")) {
                // getString returns null both for a stored null and for a value of another type,
                // and either case fails the check below.
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return PartnerOfferQrDialogFragmentArgs(__code)
        }
    }
}

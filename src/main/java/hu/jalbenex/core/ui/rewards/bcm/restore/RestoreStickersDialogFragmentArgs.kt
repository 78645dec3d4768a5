/*
 * Carries the coupon number that the restore dialog opens with. The number is rebuilt from a
 * navigation Bundle, which must hold a non-null string under the couponNumber key.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestoreStickersDialogFragmentArgs(
    val couponNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoreStickersDialogFragmentArgs {
            // Sets the class loader before the bundle is read, so its values unpack with this
            // module's classes.
            bundle.setClassLoader(RestoreStickersDialogFragmentArgs::class.java.classLoader)
            val __couponNumber : String?
            if (bundle.containsKey("couponNumber")) {
                __couponNumber = bundle.getString("couponNumber")
                // A key that is present but holds null fails in the same way as a missing key, so
                // the property is never null.
                if (__couponNumber == null) {
                    throw IllegalArgumentException("Argument \"couponNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponNumber\" is missing and does not have an android:defaultValue")
            }
            return RestoreStickersDialogFragmentArgs(__couponNumber)
        }
    }
}

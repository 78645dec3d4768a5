/*
 * Navigation arguments for the promotions list, carrying one nullable promo code that fromBundle
 * restores from a Bundle.
 */
package hu.jalbenex.core.ui.profile.promotions

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class PromotionsListFragmentArgs(
    val promoCode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionsListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PromotionsListFragmentArgs::class.java.classLoader
            val promoCode: String?
            promoCode = if (bundle.containsKey("promoCode")) {
                bundle.getString("promoCode")
            } else {
                throw IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue")
            }
            return PromotionsListFragmentArgs(
                promoCode
            )
        }
    }
}

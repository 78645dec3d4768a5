/*
 * Builds the promo code screen's navigation arguments from a Bundle, which must carry the
 * promoCode key even though its value may be null.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PromoCodeFragmentArgs(
    val promoCode: String?
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeFragmentArgs {
            bundle.setClassLoader(PromoCodeFragmentArgs::class.java.classLoader)
            // A missing key throws, while a key present with a null value yields promoCode null.
            if (!bundle.containsKey("promoCode")) {
                throw IllegalArgumentException("Required argument \"promoCode\" is missing and does not have an android:defaultValue")
            }
            return PromoCodeFragmentArgs(
                promoCode = bundle.getString("promoCode")
            )
        }
    }
}

package hu.jalbenex.core.ui.profile.promotions

import android.os.Bundle
import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment

/** Makes the promotions screen's promo code tab, with the promo code the screen was opened with (null: none). */
internal class PromoCodeTabFactory(private val promoCode: String?, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = PromoCodeFragment().apply {
        arguments = Bundle().apply { putString("promoCode", promoCode) }
    }
}

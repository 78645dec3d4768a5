/*
 * Parameterless callback whose work is picked by type, with target cast to match, so a mismatched
 * pairing throws ClassCastException. Types 0 and 1 run side effects and return Unit.
 */
package ui.permission.location

import android.os.Bundle
import app.di.factory.GeofenceSdkReadyListener
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import hu.jalbenex.core.util.analytics.event.MainMenuTapEvent

internal class LocationActionCallback(val target: Any, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                (target as LocationServicesFragment).track(LocationSelectedEvent.Status.allow)
                target.marketingCloudManager.requestSdk(GeofenceSdkReadyListener())
                target.proceed()
                return Unit
            }
            1 -> {
                (target as MainActivity).track(MainMenuTapEvent(MainMenuTapEvent.MenuName.your_card))
                target.openMenu()
                return Unit
            }
            else -> {
                // Every other type returns a new PromoCodeFragment with target, as a String,
                // stored under promoCode.
                return PromoCodeFragment().apply {
                    arguments = Bundle().apply { putString("promoCode", target as String) }
                }
            }
        }
    }
}

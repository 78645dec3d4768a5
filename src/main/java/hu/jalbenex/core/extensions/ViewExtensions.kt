package hu.jalbenex.core.extensions

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * The part of the view visible on screen, in screen coordinates; empty when none of it is.
 */
fun View.getVisibleRect(): Rect {
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) rect.setEmpty()
    return rect
}

/**
 * Navigates by an action or destination id only when the current destination can take it, so a
 * second tap during a running navigation is ignored instead of crashing.
 */
fun NavController.safeNavigate(id: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
    val current = currentDestination ?: graph
    if (current.getAction(id) != null || graph.findNode(id) != null) {
        navigate(id, args, navOptions, navigatorExtras)
    }
}

/** Gives the view the platform's pressed (ripple) look when tapped. */
fun View.addClickEffect() {
    val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
    foreground = attrs.getDrawable(0)
    attrs.recycle()
}

/** Navigates along the given directions, when the current destination can take them (see safeNavigate). */
fun NavController.navigateSafely(directions: NavDirections, navOptions: NavOptions?) =
    safeNavigate(directions.actionId, directions.arguments, navOptions, null)

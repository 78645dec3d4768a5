package ho

import android.content.Context
import android.os.PowerManager
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.ui.common.GatewayLinkInvoker
import co.bridato.rainbowcake.dagger.InjectorApplication
import cz.ixnorel.move.R
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.brilabex.BrilabexComponent
import hu.jalbenex.core.util.GatewayLinkType
import hu.jalbenex.core.util.formatRemoteString
import hu.jalbenex.core.util.getRemoteString as remoteString

/** Helpers of the driving (badges) screens. */
object FragmentUtils {
    /** The application's injector, which injects the driving screens. */
    fun getAppComponent(fragment: Fragment): BrilabexComponent =
        (fragment.requireContext().applicationContext as InjectorApplication).injector as BrilabexComponent

    fun trackScreen(fragment: Fragment, screenName: ScreenName) = fragment.trackScreen(screenName)

    fun getRemoteString(@StringRes id: Int, fragment: Fragment, allowEmpty: Boolean): String =
        remoteString(id, fragment.requireContext(), allowEmpty)

    // Tier celebrations (dd): the texts of TierEnterDialogFragment.
    fun getLocalizedString(@StringRes id: Int, fragment: Fragment, allowEmpty: Boolean): String =
        getRemoteString(id, fragment, allowEmpty)

    fun getFormattedLocalizedString(fragment: Fragment, @StringRes id: Int, vararg args: Any): String =
        formatRemoteString(id, fragment.requireContext(), *args)
}

/** Whether the system leaves this app out of battery optimisation (background work keeps running). */
object BatteryUtils {
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true
}

object PermissionUtil {
    fun isIgnoringBatteryOptimizations(context: Context): Boolean = BatteryUtils.isIgnoringBatteryOptimizations(context)
}

object NavigationUtils {
    /** Navigates only when the current destination has the action, so a double tap doesn't crash. */
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        val action = navController.currentDestination?.getAction(directions.actionId)
            ?: navController.graph.getAction(directions.actionId)
        if (action != null) {
            navController.navigate(directions)
        }
    }
}

/** A link in a text that opens a page of the web gateway. */
class LinkSpan(private val type: GatewayLinkType, private val flags: Int) : ClickableSpan() {
    override fun onClick(widget: View) = GatewayLinkInvoker(type, flags).invoke(widget.context)

    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = true
    }
}

fun Fragment.trackScreen(screenName: ScreenName) {
    val activity = activity ?: return
    (activity.application as CoreApplication).analyticsManager.logScreenName(activity, screenName)
}

/** Shows or hides the screen's loading view. */
fun Fragment.setLoading(loading: Boolean) {
    view?.findViewById<View>(R.id.loadingView)?.isVisible = loading
}

fun Fragment.setToolbarVisible(visible: Boolean) {
    val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
    if (visible) actionBar.show() else actionBar.hide()
}

/** Hands the screen that opened this one the result [requestKey], with [bundle] or [resultKey] set. */
fun Fragment.setResult(requestKey: String, resultKey: String, bundle: android.os.Bundle?) =
    setFragmentResult(requestKey, bundle ?: bundleOf(resultKey to true))

fun Fragment.getComponent(): BrilabexComponent = FragmentUtils.getAppComponent(this)

/** Tier celebrations (dd): the text of [id] with [args] in its placeholders (MilestoneDialogFragment). */
fun Fragment.string(@StringRes id: Int, vararg args: Any): String = FragmentUtils.getFormattedLocalizedString(this, id, *args)

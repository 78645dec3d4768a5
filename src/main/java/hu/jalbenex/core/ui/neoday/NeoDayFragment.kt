/*
 * Hosts the NeoDay SDK screen in Compose and draws whatever state NeoDayViewModel exposes. On
 * first composition it reads the campaign id and code from its navigation arguments and asks the
 * view model to authenticate. Each state then maps to a loader, an error text or the SDK view. In
 * the ready state, the system back press and the SDK's dismiss callback share one exit rule,
 * chosen by the state's flag. The companion helper packs the screen data into a Bundle and
 * navigates here.
 */
package hu.jalbenex.core.ui.neoday

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evvorix.neodaysdk.classes.NeoDayViewController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.extensions.safeNavigate
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment
import hu.jalbenex.core.ui.compose.component.common.LottieLoader
import hu.jalbenex.core.ui.compose.component.common.toast.ToastManager
import hu.jalbenex.core.ui.compose.theme.Themes
import java.io.Serializable

@AndroidEntryPoint
class NeoDayFragment : Hilt_NeoDayFragment() {
    override val viewModel: NeoDayViewModel by hiltViewModel()
    private val navArgs by navArgs<NeoDayFragmentArgs>()

    override fun getScreenName(): ScreenName {
        return ScreenName.NEO_DAY
    }

    @Composable
    override fun renderState(state: NeoDayViewState) {
        Screen(state)
    }

    @Composable
    fun Screen(viewState: NeoDayViewState) {
        // Keyed on Unit, so authentication is requested once while Screen stays in composition,
        // not on each state change; leaving and re-entering composition requests it again.
        LaunchedEffect(Unit) {
            // Destructures the screen data into the campaign id and the nullable code.
            val (campaignId, code) = navArgs.data
            viewModel.requestAuthentication(
                campaignId = campaignId,
                code = code
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Themes.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            when (viewState) {
                // All three pre-ready states look the same to the user: a centred loader.
                PreInit, InitializeSDK, LoadingTheScreen -> LottieLoader()
                is ErrorState -> ErrorScreen(viewState.message)
                is Ready -> ReadyScreen(viewState.boolean)
            }

            // Declared last inside the Box so toasts draw above whichever state content is shown.
            ToastManager(
                toastChannel = viewModel.toastChannel,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                isPrimary = false
            )
        }
    }

    @Composable
    fun ReadyScreen(boolean: Boolean) {
        val controller: NeoDayViewController? = viewModel.neoDayViewController.value
        val isLoading: Boolean = viewModel.loading.value

        // Until the view model exposes a controller, only a loader is shown and no back handler is
        // registered.
        if (controller == null) return LottieLoader()

        // The Ready flag picks the exit: true closes the whole activity, false returns to the
        // previous destination.
        BackHandler {
            if (boolean) requireActivity().finish() else findNavController().popBackStack()
        }
        // Called by the SDK view when it wants to be closed
        controller.setOnDismissCallback {
            // Registered again on every recomposition and uses the same exit rule as the back
            // handler, so both ways out behave alike.
            if (boolean) requireActivity().finish() else findNavController().popBackStack()
        }
        // Renders the SDK-provided view inside the surrounding Box.
        controller.view()

        // Emitted after the SDK view, so the loader overlays it while the view model reports
        // loading.
        if (isLoading) {
            LottieLoader()
        }
    }

    @Composable
    fun ErrorScreen(message: String) {
        // Puts the message on its own line under an "Error:" prefix, e.g. "Error:\ntimeout".
        Text(
            text = "Error:\n$message",
            color = Themes.colorScheme.textPrimary,
            style = Themes.typography.body,
            modifier = Modifier.padding(32.dp)
        )
    }

    companion object {
        fun navigate(
            fragment: VBCoreFragment<*, *>,
            data: NeoDayScreenData,
            navOptions: NavOptions?
        ) {
            val navController = fragment.findNavController()
            // NeoDayScreenData implements Serializable, so the second branch stores it under the
            // "data" key; the exception is reached only by a type that is neither Parcelable nor
            // Serializable.
            val args = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(NeoDayScreenData::class.java) -> {
                        putParcelable(
                            "data",
                            data as Parcelable?
                        )
                    }

                    Serializable::class.java.isAssignableFrom(NeoDayScreenData::class.java) -> {
                        putSerializable(
                            "data",
                            data as Serializable?
                        )
                    }

                    else -> {
                        throw UnsupportedOperationException(
                            NeoDayScreenData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
            // Navigates by the destination's resource id through safeNavigate, passing no
            // navigator extras.
            navController.safeNavigate(id = 2131428813, args = args, navOptions = navOptions, navigatorExtras = null)
        }
    }
}

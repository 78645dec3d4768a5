/*
 * Renders the settings view model's state in a full-screen box. It shows the loader while loading,
 * a text message when no sign-in exists or loading failed, and the SDK's own view when ready. The
 * load starts from composition. The view controller is read from a Compose state on the view model
 * rather than from the view state. When Ready, the controller's dismiss callback pops this
 * destination, returning to the previous screen.
 */
package hu.jalbenex.core.ui.neoday.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.compose.component.common.LottieLoader
import hu.jalbenex.core.ui.compose.theme.Themes

/**
 * NeoDay settings, reached from the profile: shows the NeoDay SDK's settings view, which closes
 * this screen on sign-out.
 */
@AndroidEntryPoint
class NeoDaySettingsFragment : Hilt_NeoDaySettingsFragment() {
    override val viewModel: NeoDaySettingsViewModel by hiltViewModel()

    override fun getScreenName(): ScreenName = ScreenName.NEO_DAY_SETTINGS

    @Composable
    override fun renderState(state: NeoDaySettingsViewState) {
        // Keyed on Unit, so it runs once each time this enters composition, not on every
        // recomposition. A fresh composition calls load again, and load has no guard of its own.
        LaunchedEffect(Unit) { viewModel.load() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Themes.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            when (state) {
                SettingsLoading -> LottieLoader()
                // Shown when the SDK reports no active sign-in. The view model sets this state
                // synchronously, before launching anything.
                NotSignedIn -> Message(stringResource(R.string.neoday_settings_not_signed_in))
                is SettingsError -> Message("Error:\n${state.message}")
                // Ready is set only after the controller is stored, so it is non-null here. If it
                // were null, nothing would be drawn.
                SettingsReady -> viewModel.settingsViewController.value?.let { controller ->
                    controller.setOnDismissCallback { findNavController().popBackStack() }
                    controller.view()
                }
            }
        }
    }

    @Composable
    private fun Message(text: String) {
        Text(
            text = text,
            color = Themes.colorScheme.textPrimary,
            style = Themes.typography.body,
            modifier = Modifier.padding(32.dp)
        )
    }
}

/*
 * Base fragment for Compose screens. It uses a fixed layout holding a ComposeView, feeds the view
 * model's state into composeContent, and leaves render and onEvent empty. Each resume reports
 * screenName for tracking when one is set. The companion shows modal content over MainActivity and
 * can re-track the fragment's screen when the modal closes.
 */
package hu.jalbenex.core.di.base

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.extensions.setChallengeDetailsFlag
import ho.trackScreen
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import hu.jalbenex.core.ui.compose.extensions.setThemedContent
import kotlinx.coroutines.CoroutineScope

abstract class CoreComposeFragment<VS : CoreViewState> : CoreFragment<VS>() {

  /**
   * Final, so the layout always contains the composeView looked up in onViewCreated.
   */
  final override fun getLayoutRes(): Int = R.layout.fragment_compose

  abstract val screenName: ScreenName?

  open fun isChallengeDetails(): Boolean = this is ChallengeDetailsFragment

  final override fun render(state: VS) {
    // Rendering is done by composable.
  }

  override fun onEvent(event: UIEvent) {
  }

  @Composable abstract fun composeContent(viewState: VS?)

  final override fun onResume() {
    super.onResume()
    screenName?.let { trackScreen(it) }
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set before composition starts; ChallengeDetailsFragment instances report true by default.
    setChallengeDetailsFlag(isChallengeDetails())
    view.findViewById<ComposeView>(R.id.composeView).apply {
      // Disposes the composition with the view's lifecycle, so each recreated fragment view
      // composes afresh.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setThemedContent {
        // Recomposes on each new state; composeContent accepts a nullable value.
        val viewState by viewModel.viewStates.collectAsState()
        composeContent(viewState)
      }
    }
  }

  /**
   * Runs block only on the first composition of this screen. The flag is saveable, so it survives
   * configuration changes and view recreation, and block does not run again. The flag is set only
   * after block returns. If the effect is cancelled mid-block, the flag stays false and block runs
   * again next time.
   */
  @Composable
  fun LaunchedEffectForFragment(block: suspend CoroutineScope.() -> Unit) {
    val isInitialLaunch = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
      if (!isInitialLaunch.value) {
        block()
      }
      isInitialLaunch.value = true
    }
  }

  companion object {
    @JvmStatic
    fun showModalContent(
      fragment: CoreComposeFragment<*>,
      tag: String?,
      screenName: ScreenName?,
      modalContent: ComposableLambda
    ) {
      // Returns without showing anything unless the host activity is MainActivity.
      val mainActivity = fragment.activity as? MainActivity ?: return
      // With a screenName, that name is tracked now and the fragment's own name is re-tracked on
      // dismissal; with null, neither happens.
      val previousScreenName = if (screenName != null) {
        fragment.trackScreen(screenName)
        fragment.screenName
      } else {
        null
      }
      mainActivity.showModal(tag, { previousScreenName?.let { fragment.trackScreen(it) } }, modalContent)
    }
  }
}

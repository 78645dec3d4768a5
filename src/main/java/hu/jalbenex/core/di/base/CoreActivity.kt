/*
 * Base activity that connects its CoreViewModel in onCreate. View states go to render, and one-off
 * UI events go to onEvent, which by default only logs a warning with the event's class name.
 */
package hu.jalbenex.core.di.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

abstract class CoreActivity<VS : CoreViewState> : AppCompatActivity(),
  ViewModelProviderDelegate<CoreViewModel<VS>> {

  abstract fun render(state: VS)

  open fun onEvent(event: UIEvent) {
    Timber.w("Unhandled event: ${event::class.simpleName}")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    CoreViewModel.observe(this, viewModel, this::render, this::onEvent)
  }
}

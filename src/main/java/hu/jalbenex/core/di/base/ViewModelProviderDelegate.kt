/*
 * Base screens implement this to expose the view model they bind.
 */
package hu.jalbenex.core.di.base

import androidx.lifecycle.ViewModel

interface ViewModelProviderDelegate<out VM : ViewModel> {

    val viewModel: VM
}

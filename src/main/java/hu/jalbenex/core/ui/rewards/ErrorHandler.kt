/*
 * Contract for a host that shows an error given as a string resource.
 */
package hu.jalbenex.core.ui.rewards

import androidx.annotation.StringRes

interface ErrorHandler {
    fun showError(@StringRes message: Int)
}

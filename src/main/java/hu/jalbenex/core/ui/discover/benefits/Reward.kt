/*
 * Pairs two string resources for a reward; isEmpty counts it as empty when its remote text is ""
 * or exactly "-".
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor

data class Reward(@StringRes val text: Int, @StringRes val highlighted: Int) {
    @Composable
    fun isEmpty(): Boolean {
        val textString = getRemoteStringFor(text, true)
        return textString == "" || textString == "-"
    }
}

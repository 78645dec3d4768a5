/*
 * Pairs a button's string resource with the free roadside assistance modal target attached to it.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.annotation.StringRes
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

data class PermanentBenefitLinkButton(
    @StringRes val buttonText: Int,
    val programModal: DiscoverProgramNavigationTarget.FreeRoadsideAssistanceModal,
)

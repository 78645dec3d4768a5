/*
 * Loading is the start state, Ready carries the groups to draw, and Error covers any failed call.
 */
package hu.jalbenex.core.ui.profile.badges

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup

/** States of the member's badges list. */
sealed class BadgesViewState : CoreViewState {
    object Loading : BadgesViewState()
    class Ready(val groups: List<BadgeGroup>) : BadgesViewState()
    object Error : BadgesViewState()
}

/*
 * Callback contract for a tapped challenge, its view and its adapter position.
 */
package app.dashboard.items

import android.view.View
import hu.jalbenex.core.domain.model.ChallengeItem

interface ChallengeClickListener {
    fun onChallengeClick(challenge: ChallengeItem, view: View, position: Int)
}

package hu.jalbenex.core.ui.dashboard.badge.claimabadge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dashboard.ClaimBadgeClickListener
import hu.jalbenex.core.R

/**
 * Claim a badge: its button goes on to check your badges (ClaimBadgeClickListener kind 0, the action
 * R.id.NavigationBar); "Not now" closes the dialog (kind 1).
 */
class ClaimABadgeDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_claim_a_badge_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.claim_a_badge_button).setOnClickListener(ClaimBadgeClickListener(this, 0))
        view.findViewById<View>(R.id.claim_a_badge_dismiss).setOnClickListener(ClaimBadgeClickListener(requireDialog(), 1))
    }
}

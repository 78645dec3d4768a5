/*
 * Click listener that opens the game's privacy policy URL in LinkHandlerActivity, titled with
 * link_handler_title. A null privacyPolicyUrl makes the !! throw NullPointerException on click.
 */
package app.agency

import android.view.View
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment

class PrivacyPolicyClickListener(val fragment: AgencyTrackingFragment, val agencyGame: AgencyGame) : View.OnClickListener {

    override fun onClick(v: View) {
        LinkHandlerActivity.start(fragment.requireContext(), agencyGame.agencyGame.privacyPolicyUrl!!, R.string.link_handler_title)
    }
}

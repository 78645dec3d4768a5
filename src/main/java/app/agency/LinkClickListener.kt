/*
 * Click listener that opens url in LinkHandlerActivity, using the fragment's context and a fixed
 * numeric id; requireContext throws if the fragment is detached.
 */
package app.agency

import android.view.View
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment

class LinkClickListener(val fragment: AgencyTrackingFragment, val url: String) : View.OnClickListener {

    override fun onClick(v: View) {
        LinkHandlerActivity.start(this.fragment.requireContext(), this.url, 2132017283)
    }
}

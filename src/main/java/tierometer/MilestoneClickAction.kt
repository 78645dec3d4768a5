package tierometer

import android.view.View
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.common.MolTieroMeter

/** A milestone label's tap: hands the milestone to the meter's [MilestoneClickListener], if it has one. */
class MilestoneClickAction(
    private val meter: MolTieroMeter,
    private val tierLevel: TierLevel,
    private val points: Int,
    private val showPopupOnLeft: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        meter.milestoneClickListener?.onMilestoneClick(tierLevel, points, showPopupOnLeft)
    }
}

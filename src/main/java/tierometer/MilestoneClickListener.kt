package tierometer

import hu.jalbenex.core.domain.model.TierLevel

/** Told when a milestone's label on the tier-o-meter is tapped. */
fun interface MilestoneClickListener {
    fun onMilestoneClick(tierLevel: TierLevel, points: Int, showPopupOnLeft: Boolean)
}

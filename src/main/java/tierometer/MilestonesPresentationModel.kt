package tierometer

import hu.jalbenex.core.domain.model.TierLevel

/** The milestones on the tier-o-meter's gauge and the member's points. */
data class MilestonesPresentationModel(
    val milestones: List<Milestone>?,
    val points: Int,
) {
    /** A milestone at [value] percent of the gauge: the tier it leads to, whether the member passed it. */
    data class Milestone(
        val value: Float,
        val tierLevel: TierLevel,
        val isVisited: Boolean,
        val showPopupOnLeft: Boolean,
    )
}

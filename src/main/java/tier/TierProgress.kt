package tier

/** The member's points towards the tiers, with the milestones on the way. */
data class TierProgress(val totalPoints: Int, val milestones: List<TierMilestone>)

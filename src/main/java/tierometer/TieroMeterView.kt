package tierometer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.domain.model.Tier
import hu.jalbenex.core.domain.model.TierLevel

/**
 * The tier-o-meter's view (MolTieroMeter draws it): a gauge of the member's progress in the tier, the tier
 * and its neighbours, the points and the milestones on the gauge.
 */
abstract class TieroMeterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** Sets the gauge, tier, points, neighbouring tiers and milestones at once. */
    abstract fun setMeterState(
        progress: Float,
        tier: Tier,
        points: Int,
        nextTier: TierLevel?,
        prevTier: TierLevel?,
        milestones: MilestonesPresentationModel?,
    )

    abstract fun setFireworksFlag(setFireworks: Boolean)

    /** The gauge at [progress] percent; animated from zero, counting the points label up when asked. */
    abstract fun setProgress(progress: Float, animateToProgress: Boolean, updatePoints: Boolean)

    abstract fun setMilestonesPresentationModel(model: MilestonesPresentationModel?)

    abstract fun redrawMilestones()

    abstract fun setTier(tier: Tier?)

    abstract fun setPrevTier(tier: Tier?)

    abstract fun setNextTier(tier: Tier?)

    abstract fun setPoints(points: Int)

    abstract fun setTierPoints(points: Int)

    abstract fun setTierInfoButtonVisibility(isVisible: Boolean)

    abstract fun setInternetAvailable(isOnline: Boolean)

    abstract fun setMilestoneClickListener(listener: MilestoneClickListener)
}

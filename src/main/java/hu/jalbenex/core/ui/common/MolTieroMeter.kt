/*
 * Drives a tier gauge view: a pointer rotated over a 300 degree arc, labels and icons for the
 * current, previous and next tier, a points figure, and milestone pins placed along the arc.
 * Callers usually go through setMeterState, which calls setProgress, setTier, setTierPoints, the
 * neighbour-tier setters and the milestone model in a fixed order. The stored points value is
 * shared by setTierPoints, the per-frame animation update and the label reset when an animation
 * ends. Milestone views are rebuilt from the stored model whenever the model or the view size
 * changes, because their positions are computed from the current width and height.
 */
package hu.jalbenex.core.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import actions.IndexedClickAction

import clicks.ViewClicks

import compat.ContextResources

import cz.ixnorel.move.R

import hu.jalbenex.core.databinding.MolTieroMeterBinding

import hu.jalbenex.core.domain.model.Tier
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.color
import hu.jalbenex.core.domain.model.getTierIcon

import androidx.interpolator.view.animation.FastOutSlowInInterpolator as SmoothInterpolator

import java.util.Locale

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import timber.log.Timber

import shape.EdgeShape
import shape.FixedCornerSize
import shape.PointerEdgeShape
import shape.ShapeModel
import shape.ShapedDrawable

import shapeutil.CornerShapes

import cz.ixnorel.move.R.styleable as StyleableAttrs

import styling.TextStyler

import tierometer.MilestoneClickAction
import tierometer.MilestoneClickListener
import tierometer.MilestonesPresentationModel
import tierometer.TieroMeterView

/**
 * The class is used with ConstraintSet.clone and applyTo, so TieroMeterView must be a
 * ConstraintLayout; only one styled attribute is read at construction, and every other piece of
 * state arrives through the overridden setters.
 */
class MolTieroMeter(context: Context, attrs: AttributeSet?) : TieroMeterView(context, attrs) {

    /**
     * Read only when an animated setProgress finishes, so changing it has no effect on an
     * animation that is already running or already shown.
     */
    var fireworksEnabled: Boolean = false
        set(value) {
            field = value
        }

    companion object {
        /**
         * Starting value of points, so an animation that ends before any setTierPoints call writes
         * 0 into the points label.
         */
        const val UNSET = 0

        private const val MILESTONE_VIEW_TAG = "MILESTONE_VIEW_TAG"

        /**
         * Kept in the companion with the meter passed in explicitly; being inside the class, it
         * can still reach the private binding and points.
         */
        private fun onGaugeAnimationUpdate(
            meter: MolTieroMeter,
            shouldUpdatePointsLabel: Boolean,
            end: Float,
            valueAnimator: ValueAnimator,
        ) {
            meter.setGaugeProgress(valueAnimator.animatedValue as Float)
            if (shouldUpdatePointsLabel) {
                val gaugePercentage = (valueAnimator.animatedValue as Float)
                val pointsRelativeToGauge = end
                // Scales the stored points by how far the pointer has travelled toward its target;
                // with end 50 and points 1000, an animated value of 25 shows 500, and the label
                // reaches 1000 exactly when the value reaches end.
                val estimatedPoints = (gaugePercentage * meter.points) / pointsRelativeToGauge
                meter.binding.pointsText.text = estimatedPoints.toInt().toString()
            }
        }
    }

    private val binding: MolTieroMeterBinding

    private var points = UNSET
    private var prevTier: Tier? = null
    private var nextTier: Tier? = null
    /**
     * Holds the running pointer animation so that a later animated setProgress can cancel it
     * before starting its own.
     */
    private var gaugeAnimator: android.animation.ValueAnimator? = null
    private var milestonesModel: MilestonesPresentationModel? = null
    /**
     * Stored by setMilestoneClickListener; it is internal rather than private, so other code in
     * the same module can read it.
     */
    internal var milestoneClickListener: MilestoneClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mol_tiero_meter, this, true)
        binding = bindViews()

        // Attribute index 0 of the styleable hides the info button when true; setTier later
        // overrides this visibility in both of its branches.
        context.obtainStyledAttributes(attrs, StyleableAttrs.TIERO_METER, 0, 0).apply {
            setTierInfoButtonVisibility(!getBoolean(
                0,
                false
            ))
            // The TypedArray must be recycled after reading, and nothing may read from it after
            // this call.
            recycle()
        }

        // Turned off so that milestone pins and their labels, which are positioned from the arc
        // geometry, can be drawn past the view and padding bounds.
        clipChildren = false
        clipToPadding = false
    }

    private fun bindViews(): MolTieroMeterBinding = MolTieroMeterBinding.bind(this)

    private fun setGaugeProgress(progress: Float) {
        // The gauge spans 300 degrees, starting at 120 degrees
        val correctedProgress = (progress / 100F * 300F) + 120F
        // For example, progress 50 gives 50/100*300+120 = 270 degrees; the pointer and its shadow
        // are rotated together so they always stay aligned.
        binding.gaugePointer.rotation = correctedProgress
        binding.gaugePointerShadow.rotation = correctedProgress
    }

    override fun setMeterState(
        progress: Float,
        tier: Tier,
        points: Int,
        nextTier: TierLevel?,
        prevTier: TierLevel?,
        milestones: MilestonesPresentationModel?,
    ) {
        // The order matters. setTier also sets next and previous tiers, so the explicit nextTier
        // and prevTier calls must come after it to take effect. For a null tier, setTier stores
        // 2000 points, and setTierPoints then replaces both the stored points and the label.
        setProgress(progress, false, false)
        setTier(tier)
        setTierPoints(points)
        setNextTier(nextTier)
        setPrevTier(prevTier)
        setMilestonesPresentationModel(milestones)
    }

    override fun setFireworksFlag(setFireworks: Boolean) {
        this.fireworksEnabled = setFireworks
    }

    override fun setProgress(progress: Float, animateToProgress: Boolean, updatePoints: Boolean) {
        // Both the direct and the animated path use this normalized value, and the animator's end
        // value and the update listener's end parameter are the same number.
        val p = progress.normalizeProgress()
        if (!animateToProgress) {
            setGaugeProgress(p)
        } else {
            // Without this cancel, two animators could drive the pointer rotation and points label
            // at the same time.
            gaugeAnimator?.cancel()
            // The animation always starts from 0, not from the current pointer angle, so each
            // animated call sweeps the pointer up from the start of the arc.
            gaugeAnimator = ValueAnimator.ofFloat(0F, p).apply {
                interpolator = SmoothInterpolator()
                startDelay = 200L
                duration = 1000L
                addUpdateListener {
                    onGaugeAnimationUpdate(this@MolTieroMeter, updatePoints, p, it)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Replaces the estimated value from the last frame with the exact stored
                        // points, which matters when the float estimate was truncated by toInt.
                        binding.pointsText.text = points.toString()
                        if (fireworksEnabled) {
                            binding.fireworksAnimation.run {
                                isVisible = true
                                clearAnimation()
                                playAnimation()
                            }
                        }
                    }
                })
            }.also { it.start() }
        }
    }

    /**
     * Storing the model before redrawing lets onSizeChanged rebuild the same milestones later
     * without the model being passed in again.
     */
    override fun setMilestonesPresentationModel(model: MilestonesPresentationModel?) {
        milestonesModel = model
        redrawMilestones()
    }

    override fun redrawMilestones() {
        (0 until childCount)
            .mapNotNull(::getChildAt)
            .filter { it.tag == MILESTONE_VIEW_TAG } // filtered views should be indices from the end because removeViewAt shifts the views' indices by 1
            .map(::indexOfChild)
            .sortedDescending()
            .forEach(::removeViewAt)

        // A null model or null milestones list leaves the gauge with no milestone views at all,
        // since the removal above has already run.
        milestonesModel?.let { model ->
            model.milestones?.forEach { (value, tierLevel, isVisited, showPopupOnLeft) ->
                if (tierLevel == TierLevel.Tier_Level_1) {
                    Timber.d("Skipping milestone add for tier level: ${tierLevel.getName(context)}")
                    return@forEach
                }

                // A 1 by 1 pixel invisible anchor placed at the milestone's point on the arc; the
                // pin and its text are constrained to it rather than to the parent.
                val liner = View(context).apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(1, 1)
                    tag = MILESTONE_VIEW_TAG
                }

                val pin = ImageView(context).apply {
                    id = View.generateViewId()
                    // Visited milestones show the reached icon of their level; any level other
                    // than 2, 3 or 4 falls back to the level 3 reached icon.
                    setImageResource(
                        when {
                            tierLevel == TierLevel.Tier_Level_3 && isVisited -> R.drawable.ic_milestone_level3_reached
                            tierLevel == TierLevel.Tier_Level_3 -> R.drawable.ic_milestone_level3_not_reached
                            tierLevel == TierLevel.Tier_Level_2 && isVisited -> R.drawable.ic_milestone_level2_reached
                            tierLevel == TierLevel.Tier_Level_2 -> R.drawable.ic_milestone_level2_not_reached
                            tierLevel == TierLevel.Tier_Level_4 && isVisited -> R.drawable.ic_milestone_level4_reached
                            tierLevel == TierLevel.Tier_Level_4 -> R.drawable.ic_milestone_level4_not_reached
                            else -> R.drawable.ic_milestone_level3_reached
                        }
                    )
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    tag = MILESTONE_VIEW_TAG
                }

                val pinText =
                    (LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_tiero_milestone_base_text_view,
                            this@MolTieroMeter,
                            false
                        ) as TextView)
                        .apply {
                            id = View.generateViewId()

                            // Edges default to plain shapes; bottomEdge and leftEdge are var
                            // because one of them is replaced below depending on the tier level.
                            val topEdge = EdgeShape()
                            val rightEdge = EdgeShape()
                            var bottomEdge: EdgeShape = EdgeShape()
                            var leftEdge: EdgeShape = EdgeShape()
                            val cornerRadius =
                                resources.getDimensionPixelSize(R.dimen.tieroMeter2MilestoneCornerRadius).toFloat()
                            // All four corners share this corner style and the same pixel radius
                            // from tieroMeter2MilestoneCornerRadius.
                            val corner = CornerShapes.createCorner(0)
                            val topLeftCornerSize = FixedCornerSize(cornerRadius)
                            val topRightCornerSize = FixedCornerSize(cornerRadius)
                            val bottomRightCornerSize = FixedCornerSize(cornerRadius)
                            val bottomLeftCornerSize = FixedCornerSize(cornerRadius)

                            // The edge facing the milestone tick gets a pointer
                            when (tierLevel) {
                                // Levels 2 and 3 get the pointer on the bottom edge and level 4 on
                                // the left edge, matching the constraints below that put the text
                                // above the tick or to its right.
                                TierLevel.Tier_Level_2, TierLevel.Tier_Level_3 ->
                                    bottomEdge = PointerEdgeShape(
                                        resources.getDimensionPixelSize(R.dimen.edge_size).toFloat()
                                    )
                                TierLevel.Tier_Level_4 ->
                                    leftEdge = PointerEdgeShape(
                                        resources.getDimensionPixelSize(R.dimen.edge_size).toFloat()
                                    )
                                else -> Unit
                            }

                            val shapeAppearanceModel = ShapeModel(0)
                            shapeAppearanceModel.topLeftCorner = corner
                            shapeAppearanceModel.topRightCorner = corner
                            shapeAppearanceModel.bottomRightCorner = corner
                            shapeAppearanceModel.bottomLeftCorner = corner
                            shapeAppearanceModel.topLeftCornerSize = topLeftCornerSize
                            shapeAppearanceModel.topRightCornerSize = topRightCornerSize
                            shapeAppearanceModel.bottomRightCornerSize = bottomRightCornerSize
                            shapeAppearanceModel.bottomLeftCornerSize = bottomLeftCornerSize
                            shapeAppearanceModel.topEdge = topEdge
                            shapeAppearanceModel.rightEdge = rightEdge
                            shapeAppearanceModel.bottomEdge = bottomEdge
                            shapeAppearanceModel.leftEdge = leftEdge

                            background =
                                ShapedDrawable(shapeAppearanceModel)
                                    .apply {
                                        setFillColor(
                                            ColorStateList.valueOf(
                                                ContextResources.ColorApi.getColor(
                                                    context,
                                                    tierLevel.color,
                                                )
                                            )
                                        )
                                    }

                            TextStyler.applyStyle(this, null)
                            text = tierLevel.getName(context)
                            setTextColor(
                                when(tierLevel) {
                                    TierLevel.Tier_Level_3 -> ContextResources.ColorApi.getColor(
                                        context,
                                        R.color.component_tierometer_pin_text_gold
                                    )
                                    TierLevel.Tier_Level_4 -> ContextResources.ColorApi.getColor(
                                        context,
                                        R.color.component_tierometer_pin_text_vip
                                    )
                                    else -> ContextResources.ColorApi.getColor(
                                        context,
                                        R.color.component_tierometer_pin_text_silver
                                    )
                                }
                            )
                            tag = MILESTONE_VIEW_TAG

                            // The click action receives the model's points and the milestone's
                            // showPopupOnLeft flag together with the tier level it belongs to.
                            ViewClicks.setOnClick(
                                this,
                                MilestoneClickAction(this@MolTieroMeter, tierLevel, model.points, showPopupOnLeft)
                            )
                        }

                // Views are appended in this order, so the pin is drawn after its text and the
                // liner; all three must be children before the ConstraintSet is cloned, or their
                // generated ids would have no constraints to update.
                addView(liner, childCount)
                addView(pinText, childCount)
                addView(pin, childCount)
                ConstraintSet().apply {
                    // Cloning copies the constraints of every current child, including milestones
                    // added in earlier iterations, so applyTo below keeps them in place.
                    clone(this@MolTieroMeter)

                    // The pair is destructured below as width and height, so the arc is centred at
                    // half the width and half the height; before the first layout both are 0 and
                    // every milestone lands at the radius offset from the top left corner.
                    val gaugeCenter =
                        (width.toFloat() to (height / 2F))

                    // Position of the milestone on the gauge arc
                    val targetCenter =
                        gaugeCenter.let { (width, height) ->
                            val radiusInPx = resources.getDimensionPixelSize(R.dimen.tieroMeter2MilestoneRadius)
                            // A milestone at value 50 maps to 270 degrees, the same angle
                            // setGaugeProgress gives the pointer for progress 50, so pins and
                            // pointer share one scale.
                            val progressInAngle = 300F * value / 100F + 120F
                            val progressAsRadian = progressInAngle * (PI / 180).toFloat()
                            val xPosition = cos(progressAsRadian) * radiusInPx + width / 2F
                            // Screen y grows downward, so with radius 100, width 400 and height
                            // 300, value 0 (120 degrees) gives x = -50+200 = 150 and y = 86.6+150
                            // = 236.6.
                            val yPosition = sin(progressAsRadian) * radiusInPx + height
                            PointF(xPosition, yPosition)
                        }

                    // The computed point becomes start and top margins from the parent; toInt
                    // truncates it, so 236.6 becomes a 236 pixel margin.
                    connect(liner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, targetCenter.x.toInt())
                    connect(liner.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, targetCenter.y.toInt())

                    // Constraining all four sides of the pin to the 1 pixel liner centres the pin
                    // on the arc point.
                    connect(pin.id, ConstraintSet.START, liner.id, ConstraintSet.START, 0)
                    connect(pin.id, ConstraintSet.TOP, liner.id, ConstraintSet.TOP, 0)
                    connect(pin.id, ConstraintSet.BOTTOM, liner.id, ConstraintSet.BOTTOM, 0)
                    connect(pin.id, ConstraintSet.END, liner.id, ConstraintSet.END, 0)

                    val distanceFromTick =
                        resources.getDimensionPixelSize(R.dimen.tiero2Milestone_distance_from_tick)
                    // Levels 2 and 3 place the text above the tick, centred horizontally on it;
                    // level 4 places it to the right, centred vertically; both use the tick
                    // distance dimension as the gap.
                    when (tierLevel) {
                        TierLevel.Tier_Level_2, TierLevel.Tier_Level_3 -> {
                            connect(pinText.id, ConstraintSet.BOTTOM, liner.id, ConstraintSet.TOP, distanceFromTick)
                            connect(pinText.id, ConstraintSet.START, liner.id, ConstraintSet.START, 0)
                            connect(pinText.id, ConstraintSet.END, liner.id, ConstraintSet.END, 0)
                        }
                        TierLevel.Tier_Level_4 -> {
                            connect(pinText.id, ConstraintSet.START, liner.id, ConstraintSet.END, distanceFromTick)
                            connect(pinText.id, ConstraintSet.TOP, liner.id, ConstraintSet.TOP, 0)
                            connect(pinText.id, ConstraintSet.BOTTOM, liner.id, ConstraintSet.BOTTOM, 0)
                        }
                        else -> Unit
                    }

                    // Applied once per milestone, so every later iteration clones a layout that
                    // already includes the earlier pins.
                    applyTo(this@MolTieroMeter)
                }
            }
        }
    }

    /**
     * Milestone positions depend on width and height, so they are rebuilt every time the size
     * changes, including the first layout after construction.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        redrawMilestones()
    }

    override fun setTier(tier: Tier?) {
        if (tier != null) {
            // The info button is shown for any non-null tier, overriding the styled attribute read
            // at construction.
            setTierInfoButtonVisibility(true)

            binding.dots.isInvisible = false
            binding.currentTierCover.isVisible = false

            binding.currentTierLabel.text = tier.getName(context).uppercase(Locale.ROOT)
            binding.currentTierCircle.backgroundTintList = ContextResources.getColorStateList(
                context,
                tier.color,
            )
            binding.carIcon.setImageDrawable(
                ContextResources.DrawableApi.getDrawable(
                    context,
                    tier.getTierIcon(context),
                )
            )

            // These calls overwrite any neighbour tiers set earlier, which is why setMeterState
            // sets its explicit neighbours afterwards.
            setNextTier(tier.nextTier)
            setPrevTier(tier.previousTier)

            binding.infoButton.run {
                ViewClicks.setOnClick(this, IndexedClickAction(7, this@MolTieroMeter))
            }
        } else {
            // The null branch shows the offline cover: a Tier_Level_2 label, the offline tint, no
            // dots and a fixed 2000 points figure.
            setTierInfoButtonVisibility(false)

            setNextTier(null)
            setPrevTier(null)

            binding.currentTierCover.isVisible = true

            binding.currentTierLabel.text = TierLevel.Tier_Level_2.getName(context).uppercase(Locale.ROOT)
            binding.currentTierCircle.backgroundTintList = ContextResources.getColorStateList(
                context,
                R.color.offline_cover_tiero,
            )

            binding.dots.isVisible = false
            // This updates both the stored points and the label, so a later animated setProgress
            // ends by showing 2000 unless setTierPoints is called again.
            setTierPoints(2000)

            // Only this branch switches online and offline views; a non-null tier leaves them as
            // setInternetAvailable last set them.
            binding.tiero2OfflineViews.isVisible = true
            binding.tiero2OnlineViews.isInvisible = true
        }
    }

    /**
     * Any non-null tier passed here must be a TierLevel, because the cast below throws a
     * ClassCastException otherwise.
     */
    override fun setPrevTier(tier: Tier?) {
        prevTier = tier
        binding.tierStatusLeftIndicator.isVisible = tier != null
        binding.tierStatusLeftLabel.isVisible = tier != null

        tier?.run {
            binding.tierStatusLeftIndicator.setImageDrawable(
                (this as TierLevel).getColoredIcon(
                    context,
                    R.drawable.bg_tier_indicator_left,
                )
            )
            binding.tierStatusLeftLabel.text = getName(context).uppercase(Locale.ROOT)
        }
    }

    override fun setNextTier(tier: Tier?) {
        nextTier = tier
        binding.tierStatusRightIndicator.isVisible = tier != null
        binding.tierStatusRightLabel.isVisible = tier != null

        tier?.run {
            binding.tierStatusRightIndicator.setImageDrawable(
                (this as TierLevel).getColoredIcon(
                    context,
                    R.drawable.bg_tier_indicator_right,
                )
            )
            binding.tierStatusRightLabel.text = getName(context).uppercase()
        }
    }

    /**
     * Changes only the label; the stored points are untouched, so an animated setProgress that
     * finishes afterwards puts the stored value back.
     */
    override fun setPoints(points: Int) {
        binding.pointsText.text = points.toString()
    }

    /**
     * The stored value feeds both the per-frame estimate during animation and the final label when
     * the animation ends.
     */
    override fun setTierPoints(points: Int) {
        this.points = points
        binding.pointsText.text = points.toString()
    }

    override fun setTierInfoButtonVisibility(isVisible: Boolean) {
        binding.infoButton.isVisible = isVisible
    }

    /**
     * Online views are made invisible rather than gone, so they keep their layout space while the
     * offline views are shown.
     */
    override fun setInternetAvailable(isOnline: Boolean) {
        binding.tiero2OfflineViews.isVisible = !isOnline
        binding.tiero2OnlineViews.isInvisible = !isOnline
    }

    override fun setMilestoneClickListener(listener: MilestoneClickListener) {
        milestoneClickListener = listener
    }
}

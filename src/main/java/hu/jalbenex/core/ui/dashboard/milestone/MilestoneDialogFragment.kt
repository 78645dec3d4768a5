/*
 * Shows a bottom-sheet dialog about a tier milestone, driven entirely by navigation arguments:
 * tier level, points, count, a named flag and an optional activity name. populateViews picks a
 * title string from three things: whether the dialog is named, whether points reach count and
 * whether the tier is Tier_Level_4. It then plays a start/loop badge animation pair for a reached
 * milestone, or shows a static badge with the tier's name and colour. Screen tracking reports the
 * popup on resume and the dashboard again on dismiss.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog as b_2
import cz.ixnorel.move.R
import ho.trackScreen as event
import ho.string
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.databinding.FragmentMilestoneDialogBinding
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment as BaseBindingDialogFragment
import mb.onClick
import hu.jalbenex.core.ui.dashboard.milestone.BadgeAnimationPlayer as BadgeAnimator

/**
 * Every binding access below is null-safe, so any step is skipped when the binding is null.
 */
class MilestoneDialogFragment : BaseBindingDialogFragment<FragmentMilestoneDialogBinding>(
    MilestoneDialogBinder.instance
) {

    /**
     * Arguments are read from the fragment's arguments bundle on first access through args.
     */
    private val navArgs: MilestoneDialogArgs by navArgs()
    val args: MilestoneDialogArgs get() = navArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_milestone_dialog, container, false)
    }

    override fun populateViews(dialog: b_2) {
        val tierLevel = args.tierLevel
        // Reached means points at least count: points 10 with count 10 is reached, 9 with count 10
        // is not.
        val milestoneReached = args.points >= args.count
        // Named titles ignore whether the milestone was reached and choose only by top tier and
        // whether the activity name is non-empty; a null name counts as empty.
        if (args.named) {
            binding?.title?.let { textView ->
                val activityName = args.name.orEmpty()
                val resString = when {
                    tierLevel == TierLevel.Tier_Level_4 && activityName.isNotEmpty() -> R.string.milestone_dialog_title_top_tier_reached_congratulate
                    tierLevel == TierLevel.Tier_Level_4 -> R.string.milestone_dialog_title_top_tier_reached_congratulate_nameless
                    activityName.isNotEmpty() -> R.string.milestone_dialog_title_reached_congratulate
                    else -> R.string.milestone_dialog_title_reached_congratulate_nameless
                }
                val tierName = tierLevel.getName(requireContext())
                // All four named strings get the same three format arguments, so the nameless
                // variants are passed the empty name as well.
                textView.text = string(
                    resString,
                    activityName,
                    args.count,
                    tierName,
                )
            }
        } else {
            binding?.title?.let { textView ->
                val resString = when {
                    // Top-tier checks come after the reached check here, so a reached Tier_Level_4
                    // gets its own string before the plain reached one.
                    milestoneReached && tierLevel == TierLevel.Tier_Level_4 -> R.string.milestone_dialog_title_top_tier_reached
                    milestoneReached -> R.string.milestone_dialog_title_reached
                    tierLevel == TierLevel.Tier_Level_4 -> R.string.milestone_dialog_title_top_tier_not_reached
                    else -> R.string.milestone_dialog_title_not_reached

                }
                textView.text = string(resString, args.count, tierLevel.getName(requireContext()))
            }
        }
        if (milestoneReached) {
            binding?.let { binding ->
                BadgeAnimator(
                    animationStart = binding.badgeAnimation,
                    animationLoop = binding.badgeLoopAnimation
                ).apply {
                    // Tier_Level_2 plays silver and Tier_Level_4 plays vip; Tier_Level_3 and every
                    // other tier get the gold pair.
                    when (tierLevel) {
                        TierLevel.Tier_Level_2 -> play(
                            R.raw.silver_badge_start,
                            R.raw.silver_badge_loop
                        )
                        TierLevel.Tier_Level_3 -> play(
                            R.raw.gold_badge_start,
                            R.raw.gold_badge_loop
                        )
                        TierLevel.Tier_Level_4 -> play(
                            R.raw.vip_badge_start,
                            R.raw.vip_badge_loop
                        )
                        else -> play(R.raw.gold_badge_start, R.raw.gold_badge_loop)
                    }
                }
            }

        } else {
            // When the milestone is not reached, the static badge is shown instead of the
            // animations, together with the tier's name and colour.
            binding?.badge.run { this?.visibility = View.VISIBLE }
            when (tierLevel) {
                // Only Tier_Level_2 and Tier_Level_3 have their own drawables; every other tier,
                // lower ones included, gets the vip badge.
                TierLevel.Tier_Level_2 -> binding?.badge?.setImageResource(R.drawable.ic_silver_milestone_badge)
                TierLevel.Tier_Level_3 -> binding?.badge?.setImageResource(R.drawable.ic_gold_milestone_badge)
                else -> binding?.badge?.setImageResource(R.drawable.ic_vip_milestone_badge)
            }
            binding?.tierName?.text = tierLevel.getName(requireContext())
            binding?.tierName?.setTextColor(ContextCompat.getColor(requireContext(), tierLevel.getColor()))
        }
        // The close icon cancels the dialog, which also leads to onDismiss and its dashboard
        // tracking call.
        binding?.closeIcon?.onClick {
            dialog.cancel()
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing reports the dashboard screen again, since the user returns to it.
        event(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()
        // The popup screen is reported on each resume, not only when the dialog is first created.
        event(ScreenName.MILESTONE_REACHED_POPUP)
    }

}

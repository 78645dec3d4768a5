/*
 * Shows a bottom-sheet dialog congratulating the user on reaching a tier, driven by navigation
 * arguments holding a name and a TierLevel. populateViews reads those arguments once, then fills
 * the title and subtitle, passes a tier-specific pair of start and loop badge animations to
 * BadgeAnimationPlayer, and either hides the benefits block or fills its three rows through
 * bindBenefit. The next button and the close icon both just dismiss the dialog. Screen tracking is
 * split across the lifecycle: resuming reports the tier-change popup, and dismissing reports the
 * dashboard.
 */
package hu.jalbenex.core.ui.dashboard.milestone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavArgsLazy

import app.ui.common.LocaleProvider

import com.google.android.material.bottomsheet.BottomSheetDialog

import cz.ixnorel.move.R

import ho.FragmentUtils

import hu.jalbenex.core.databinding.FragmentTierEnterDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.TierLevel.Tier_Level_1
import hu.jalbenex.core.domain.model.TierLevel.Tier_Level_2
import hu.jalbenex.core.domain.model.TierLevel.Tier_Level_3
import hu.jalbenex.core.domain.model.TierLevel.Tier_Level_4
import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment as BaseBindingDialogFragment
import hu.jalbenex.core.util.TextHighlighter

import mb.onClick


/**
 * The base class receives the binding factory FragmentTierEnterDialogBinding::bind, while the
 * layout itself is inflated here in onCreateView; binding is nullable, so every view access below
 * goes through it.
 */
class TierEnterDialogFragment :
    BaseBindingDialogFragment<FragmentTierEnterDialogBinding>(FragmentTierEnterDialogBinding::bind) {
    /**
     * NavArgsLazy parses the arguments Bundle on first access and caches the result, so later
     * reads return the same object; if the fragment has no arguments at that point, access throws
     * IllegalStateException.
     */
    private val navArgsLazy = NavArgsLazy(TierEnterDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The layout is inflated against container for layout parameters but not attached
     * (attachToRoot false), leaving attachment to the fragment machinery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tier_enter_dialog, container, false)

    /**
     * All filling happens inside binding?.let, so when binding is null nothing is set, no
     * animation plays and the buttons stay unwired.
     */
    override fun populateViews(dialog: BottomSheetDialog) {
        val args = navArgsLazy.value
        // This is a second read of the same cached args object, so nameArg always matches
        // args.name.
        val nameArg = navArgsLazy.value.name

        binding?.let { b ->
            b.title.text = if (nameArg.isNotEmpty()) {
                FragmentUtils.getFormattedLocalizedString(this, R.string.tier_enter_congratulation, nameArg)
            } else {
                FragmentUtils.getLocalizedString(R.string.tier_enter_congratulation_nameless, this, false)
            }
            // The subtitle embeds the tier's own display name, resolved with the current Context
            // through getName.
            b.subTitle.text = FragmentUtils.getFormattedLocalizedString(
                this,
                R.string.tier_enter_message,
                args.tierLevel.getName(requireContext()),
            )

            // Two parallel `when` blocks pick the start clip and the loop clip for the same tier,
            // for example Tier_Level_3 gives gold_badge_start and gold_badge_loop. Tier_Level_1
            // and any other level fall through to the gold clips, so every tier gets some
            // animation.
            with(args.tierLevel) {
                BadgeAnimationPlayer(b.badgeAnimation, b.badgeLoopAnimation).play(
                    when (this) {
                        Tier_Level_2 -> R.raw.silver_badge_start
                        Tier_Level_3 -> R.raw.gold_badge_start
                        Tier_Level_4 -> R.raw.vip_badge_start
                        else -> R.raw.gold_badge_start
                    },
                    when (this) {
                        Tier_Level_2 -> R.raw.silver_badge_loop
                        Tier_Level_3 -> R.raw.gold_badge_loop
                        Tier_Level_4 -> R.raw.vip_badge_loop
                        else -> R.raw.gold_badge_loop
                    },
                )
            }

            // Tier_Level_1 hides the whole benefits container, while levels 2 to 4 each fill all
            // three rows with their own icon, title and highlighted-part resources. Because this
            // `when` is a statement, a level not listed here leaves the rows exactly as inflated.
            when (args.tierLevel) {
                Tier_Level_1 -> b.tierBenefits.visibility = View.GONE
                Tier_Level_2 -> {
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.firstBenefit.root,
                        iconId = R.drawable.tier_jump_lv2_benefit_1,
                        titleId = R.string.tier_enter_Tier_Level_2_benefit_1,
                        descriptionId = R.string.tier_enter_Tier_Level_2_benefit_1_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.secondBenefit.root,
                        iconId = R.drawable.tier_jump_lv2_benefit_2,
                        titleId = R.string.tier_enter_Tier_Level_2_benefit_2,
                        descriptionId = R.string.tier_enter_Tier_Level_2_benefit_2_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.thirdBenefit.root,
                        iconId = R.drawable.tier_jump_lv2_benefit_3,
                        titleId = R.string.tier_enter_Tier_Level_2_benefit_3,
                        descriptionId = R.string.tier_enter_Tier_Level_2_benefit_3_highlighted_part,
                    )
                }
                Tier_Level_3 -> {
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.firstBenefit.root,
                        iconId = R.drawable.tier_jump_lv3_benefit_1,
                        titleId = R.string.tier_enter_Tier_Level_3_benefit_1,
                        descriptionId = R.string.tier_enter_Tier_Level_3_benefit_1_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.secondBenefit.root,
                        iconId = R.drawable.tier_jump_lv3_benefit_2,
                        titleId = R.string.tier_enter_Tier_Level_3_benefit_2,
                        descriptionId = R.string.tier_enter_Tier_Level_3_benefit_2_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.thirdBenefit.root,
                        iconId = R.drawable.tier_jump_lv3_benefit_3,
                        titleId = R.string.tier_enter_Tier_Level_3_benefit_3,
                        descriptionId = R.string.tier_enter_Tier_Level_3_benefit_3_highlighted_part,
                    )
                }
                Tier_Level_4 -> {
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.firstBenefit.root,
                        iconId = R.drawable.tier_jump_lv4_benefit_1,
                        titleId = R.string.tier_enter_Tier_Level_4_benefit_1,
                        descriptionId = R.string.tier_enter_Tier_Level_4_benefit_1_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.secondBenefit.root,
                        iconId = R.drawable.tier_jump_lv4_benefit_2,
                        titleId = R.string.tier_enter_Tier_Level_4_benefit_2,
                        descriptionId = R.string.tier_enter_Tier_Level_4_benefit_2_highlighted_part,
                    )
                    bindBenefit(
                        simpleLevel = args.tierLevel,
                        view = b.thirdBenefit.root,
                        iconId = R.drawable.tier_jump_lv4_benefit_3,
                        titleId = R.string.tier_enter_Tier_Level_4_benefit_3,
                        descriptionId = R.string.tier_enter_Tier_Level_4_benefit_3_highlighted_part,
                    )
                }
            }

            // Both controls only dismiss the dialog, so either one ends up in onDismiss and its
            // dashboard tracking.
            b.nextButton.onClick {
                dialog.dismiss()
            }
            b.closeIcon.onClick {
                dialog.dismiss()
            }
        }
    }

    /**
     * super runs first, and the dashboard screen is recorded after the dialog closes, however that
     * close was triggered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FragmentUtils.trackScreen(this, ScreenName.DASHBOARD)
    }

    /**
     * This runs on every resume, so coming back to the popup from the background records the
     * tier-change screen again.
     */
    override fun onResume() {
        super.onResume()
        FragmentUtils.trackScreen(this, ScreenName.TIER_CHANGE_POPUP)
    }

    /**
     * The row views are looked up by id inside the given row layout. If either one is missing it
     * is skipped without error through the nullable calls.
     */
    private fun bindBenefit(simpleLevel: TierLevel, view: ConstraintLayout, @DrawableRes iconId: Int, @StringRes titleId: Int, @StringRes descriptionId: Int) {
        val icon: ImageView? = view.findViewById(R.id.image)
        val caption: TextView? = view.findViewById(R.id.text)
        caption?.apply {
            // The app locale is applied before the text is set, so the caption renders with the
            // app's language rather than the device's.
            setTextLocale(LocaleProvider.from(requireContext()).appLocale())
            // The title must be set before highlighting, because TextHighlighter is given the
            // caption with its text already in place and the description string as the part to
            // emphasise.
            text = FragmentUtils.getLocalizedString(titleId, this@TierEnterDialogFragment, false)
            // Emphasises the highlighted part within the caption text
            TextHighlighter.highlight(
                this,
                FragmentUtils.getLocalizedString(descriptionId, this@TierEnterDialogFragment, false),
                true,
                null,
                null,
                false,
                false,
            )
        }
        // The icon is not set directly from iconId but passed through the tier's getColoredIcon,
        // so the same drawable id can look different per tier.
        icon?.setImageDrawable(simpleLevel.getColoredIcon(requireContext(), iconId))
    }

    companion object {
        const val DEFAULT_TIER = 0
    }
}

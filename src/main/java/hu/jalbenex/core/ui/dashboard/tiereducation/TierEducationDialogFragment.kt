/*
 * Shows a bottom-sheet dialog that pages through three sample tier-progress screens in a
 * ViewPager, with a tab strip tied to the pager. The pages are built lazily from dimension and
 * integer resources, and the navigation argument `reached` decides which third page is shown. When
 * a page is selected, the description text and the next button's label are updated. Screen
 * tracking reports the educational overlay on resume and the dashboard on dismiss. `pages` reads
 * requireContext() and navArgs, so it must first be accessed after the fragment is attached, as
 * onViewCreated does.
 */
package hu.jalbenex.core.ui.dashboard.tiereducation

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import cz.ixnorel.move.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import hu.jalbenex.core.data.network.model.loyalty.TextResources
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.viewbinding.VBCoreBottomSheetDialogFragment as BaseBindingDialogFragment
import ho.string as fragmentString
import ho.trackScreen
import insets.InsetsListener
import mb.onClick as setListener
import education.TierEducationArgs
import education.TierEducationPage
import education.TierEducationPagerAdapter
import education.TierEducationViewHolder
import tier.TierMilestone
import tier.TierProgress

class TierEducationDialogFragment :
    BaseBindingDialogFragment<TierEducationViewHolder>(::TierEducationViewHolder), ViewPager.OnPageChangeListener {

    private val navArgs by navArgs<TierEducationArgs>()

    /**
     * Always exactly three pages, built once on first access. Pages 1 and 2 are fixed; page 3
     * shows the "tier to reach" sample when `reached` is false and the "tier to secure" sample
     * when it is true.
     */
    private val pages by lazy {
        listOf(
            createPage(R.dimen.tierEduPage1Progress, R.integer.tierEduPage1Point, "tier_education_page_1_description"),
            createPage(R.dimen.tierEduPage2Progress, R.integer.tierEduPage2Point, "tier_education_page_2_description"),
            if (!navArgs.reached) {
                createPage(R.dimen.tierEduPageNotReachedProgress, R.integer.tierEduPageNotReachedPoint, "tier_education_page_3_tier_to_reach_description")
            } else {
                createPage(R.dimen.tierEduPageReachedProgress, R.integer.tierEduPageReachedPoint, "tier_education_page_3_tier_to_secure_description")
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tier_education_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling, so analytics records the return to the dashboard
        // once the overlay is gone.
        trackScreen(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.EDUCATIONAL_OVERLAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first access to `pages`, which triggers the lazy build and its resource
        // reads.
        val adapter = TierEducationPagerAdapter(requireContext(), pages)
        binding!!.viewPager.adapter = adapter
        // Registering the fragment as the listener routes page changes to onPageSelected; the two
        // other listener callbacks are left empty.
        binding!!.viewPager.addOnPageChangeListener(this)
        // The tabs are generated from the adapter, so their count matches `pages`.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.container.setListener(InsetsListener(12, this))
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The description shows the selected page's text. The button gets the closing label only on
     * the last page.
     */
    override fun onPageSelected(position: Int) {
        // Nothing happens if the binding is already null. Otherwise the text key stored for that
        // page is resolved through setTextRemote.
        binding?.description?.setTextRemote(pages[position].description)
        val button = view?.findViewById<CoreButton?>(R.id.nextButton)
        // The label depends on isLastPage, which reads the pager's current item rather than
        // `position`.
        if (isLastPage()) {
            button?.text = fragmentString(R.string.tier_education_next_button_last_position).uppercase()
        } else {
            button?.text = fragmentString(R.string.tier_education_next_button).uppercase()
        }
    }

    override fun populateViews(sheet: BottomSheetDialog) {
        binding?.image?.setListener {
            sheet.dismiss()
        }
    }

    /**
     * With three pages, count is 3 and the last index is 2. If no adapter is set, count falls back
     * to 0, the target becomes -1, and the result is false. Throws if the binding is null.
     */
    fun isLastPage() = binding!!.viewPager.currentItem == (binding!!.viewPager.adapter?.count ?: 0) - 1

    /**
     * Every page uses Tier_Level_2. Only the progress fraction, the point total and the
     * description key change from page to page. Progress values are read as floats from dimension
     * resources through TypedValue.
     */
    fun createPage(
        @DimenRes progressDimen: Int,
        @IntegerRes pointsRes: Int,
        descriptionRes: String
    ): TierEducationPage {
        val tier = TierLevel.Tier_Level_2
        val resources = requireContext().resources
        return TierEducationPage(
            progress = TypedValue().also { resources.getValue(progressDimen, it, true) }.float,
            tier = tier,
            points = resources.getInteger(pointsRes),
            nextTier = tier.nextTier,
            previousTier = tier.previousTier,
            progressState = TierProgress(
                totalPoints = resources.getInteger(pointsRes),
                milestones = listOf(
                    TierMilestone(
                        progress = TypedValue().also { resources.getValue(R.dimen.tierEduMilestoneProgress, it, true) }.float,
                        toLevel = tier,
                        withSecure = resources.getInteger(pointsRes) >= resources.getInteger(R.integer.tierEduMilestoneTierSecurePoints),
                        pointsToNextTier = resources.getInteger(R.integer.tierEduMilestoneTierSecurePoints)
                    )
                )
            ),
            TextResources(descriptionRes, emptyList())
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Dialog that fills its view once, in onViewCreated, from the BadgeItem passed in its arguments
 * under "badge". A badge whose status is ACTIVE counts as earned: it shows the earned icon and
 * hides the progress group. Any other status hides the icon and shows progress against the target.
 * No view model or state is involved, and the close button only dismisses the dialog.
 */
package hu.jalbenex.core.ui.profile.badges.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.di.factory.StringResources
import app.ui.common.LocaleProvider
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBadgeDetailDialogBinding
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus

/**
 * A badge of the badges list (argument "badge"): its image (in the dark theme its dark one, as the list), title and
 * text, the points it brings and, until the member earned it, the progress towards it.
 */
@AndroidEntryPoint
class BadgeDetailDialogFragment : Hilt_BadgeDetailDialogFragment<FragmentBadgeDetailDialogBinding>(::bindBadgeDetail) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_badge_detail_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing or unreadable argument leaves the inflated layout unfilled instead of failing.
        val badge = BundleCompat.getParcelable(requireArguments(), "badge", BadgeItem::class.java) ?: return
        // Only ACTIVE counts as earned. Every other status is treated as still in progress.
        val earned = badge.status == LoyaltyBadgeStatus.ACTIVE
        // The image is picked by the current theme at the time the view is created. The
        // placeholder shows while the image loads and also stays if the load fails.
        Glide.with(this).load(if (LocaleProvider.isDarkMode(requireContext())) badge.imageDarkMode else badge.image).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
            .into(binding.badgeImage)
        binding.badgeIcon.isVisible = earned
        // The title goes through StringResources.translate, while the description is shown as it
        // comes.
        binding.badgeTitleText.text = StringResources.translate(requireContext(), badge.title, false)
        binding.badgeDescriptionText.text = badge.description
        binding.pointsText.text = getString(R.string.badge_detail_points, badge.points)
        binding.progressGroup.isVisible = !earned
        // Max is set before progress because a progress bar clamps progress to its current max.
        // For example, with a target of 200 and progress of 150, setting progress first against
        // the default max of 100 would store 100 instead of 150.
        binding.progressIndicator.max = badge.target
        binding.progressIndicator.progress = badge.progress
        // The same two numbers feed the text, so a target of 200 and progress of 150 read as 150
        // and 200 in the badge_detail_progress format.
        binding.progressText.text = getString(R.string.badge_detail_progress, badge.progress, badge.target)
        binding.closeButton.setOnClickListener { dismiss() }
    }
}

/**
 * Builds the binding by hand from the inflated layout. The cast throws if the root is not a
 * ConstraintLayout.
 */
private fun bindBadgeDetail(view: View) = FragmentBadgeDetailDialogBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.close_button),
    view.findViewById(R.id.badge_icon),
    view.findViewById(R.id.badge_title_text),
    view.findViewById(R.id.badge_description_text),
    view.findViewById(R.id.badge_image),
    view.findViewById(R.id.progress_indicator),
    view.findViewById(R.id.progress_group),
    view.findViewById(R.id.progress_text),
    view.findViewById(R.id.points_text),
)

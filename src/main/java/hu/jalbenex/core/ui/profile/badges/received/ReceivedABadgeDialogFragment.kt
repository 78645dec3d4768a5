/*
 * Dialog shown after a badge is earned, filled once from the BadgeItem in its "badge" argument. It
 * shows the image for the current theme, a message that embeds the translated title, and the
 * badge's points in the footer. It keeps no state of its own, and the confirm button only
 * dismisses it.
 */
package hu.jalbenex.core.ui.profile.badges.received

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import app.di.factory.StringResources
import app.ui.common.LocaleProvider
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentReceivedABadgeDialogBinding
import hu.jalbenex.core.domain.model.loyalty.BadgeItem

/**
 * Tells the member of a badge just earned (argument "badge"): its image (in the dark theme its dark one, as the badges
 * list), title, text and the points it brought.
 */
@AndroidEntryPoint
class ReceivedABadgeDialogFragment :
    Hilt_ReceivedABadgeDialogFragment<FragmentReceivedABadgeDialogBinding>(::bindReceivedABadge) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_received_a_badge_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Without a readable badge argument, the view stays as it was inflated.
        val badge = BundleCompat.getParcelable(requireArguments(), "badge", BadgeItem::class.java) ?: return
        // The placeholder covers both the loading time and a failed load.
        Glide.with(this).load(if (LocaleProvider.isDarkMode(requireContext())) badge.imageDarkMode else badge.image).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
            .into(binding.iconImage)
        // The title is translated first and then placed into the badge_received_message format
        // string.
        binding.messageText.text = getString(R.string.badge_received_message, StringResources.translate(requireContext(), badge.title, false))
        // Uses the same points string as the detail dialog, so both show a badge's points the same
        // way.
        binding.footerText.text = getString(R.string.badge_detail_points, badge.points)
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}

/**
 * Builds the binding by hand. The cast throws if the layout's root is not a FrameLayout.
 */
private fun bindReceivedABadge(view: View) = FragmentReceivedABadgeDialogBinding(
    view as FrameLayout,
    view.findViewById(R.id.icon_image),
    view.findViewById(R.id.title_text),
    view.findViewById(R.id.message_text),
    view.findViewById(R.id.confirm_button),
    view.findViewById(R.id.footer_text),
)

/*
 * Builds the challenges tab's list adapter, with one delegate for each row type. The fragment
 * passed in serves for navigation, challenge taps and the consent card's close action. Each call
 * to invoke makes a new adapter with new delegates. The two challenge row delegates share
 * challengeRow, which finds the views once per holder, routes taps to
 * RewardsChallengesFragment.onItemClick and fills the texts on bind. The scratch card and minigame
 * rows reuse the challenge layout with their own tap and valid-until date.
 */
package hu.jalbenex.core.ui.rewards.challenges

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.dashboard.items.ActiveChallengeItemFilter
import app.dashboard.items.RewardCouponsHeader
import app.dashboard.items.RewardsChallengesHeaderDelegate
import app.dashboard.items.RewardsChallengesHeaderFilter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.delegate.PersonalizedConsentInfoItem
import hu.jalbenex.core.domain.delegate.PlaceholderChallengeItem
import hu.jalbenex.core.domain.delegate.PlaceholderCompletedChallengeItem
import hu.jalbenex.core.domain.model.ActiveChallengeItem
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.CompletedChallengeItem
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.domain.model.RewardsChallengesShimmerLoadingView
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.ui.compose.component.rewards.offers.PersonalizedOfferConsent
import hu.jalbenex.core.ui.rewards.RewardsFragmentDirections
import hu.jalbenex.core.ui.compose.extensions.setThemedContent
import hu.jalbenex.core.util.Listable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The challenges tab's list: the section headers, the personalised-offers consent card (its link
 * opens the consent, its close button removes it), the scratch card and the minigames (a tap opens the game), running
 * and completed challenges (a tap opens the challenge), the placeholders, the error row and the loading row.
 */
internal class AdapterInitializer(private val receiver: RewardsChallengesFragment) : () -> ListDelegationAdapter<List<Listable>> {

    /**
     * The header and active challenge delegates match through the filters given to them. The
     * delegates without a filter match by item type.
     */
    override fun invoke(): ListDelegationAdapter<List<Listable>> = ListDelegationAdapter(
        adapterDelegate<RewardCouponsHeader, Listable>(R.layout.item_rewards_section_header) {
            val title = findViewById<TextView>(R.id.titleView)
            bind { title.text = item.label }
        },
        adapterDelegate<PersonalizedConsentInfoItem, Listable>(R.layout.item_compose) {
            (itemView as ComposeView).setThemedContent {
                // The Compose content is set once, when the holder is made, since the card reads
                // nothing from the item.
                PersonalizedOfferConsent(
                    onLinkPress = { receiver.findNavController().navigate(R.id.rewardsPersonalizedConsentFragment) },
                    onClosePress = ClearCouponsAction(receiver),
                )
            }
        },
        adapterDelegate<RewardsChallengesHeader, Listable>(
            R.layout.item_rewards_challenges_header,
            RewardsChallengesHeaderFilter,
            block = RewardsChallengesHeaderDelegate { receiver.findNavController().navigate(R.id.completedChallengesFragment) },
        ),
        adapterDelegate<ActiveChallengeItem, Listable>(R.layout.item_challenge, ActiveChallengeItemFilter) {
            // A special offer's row leans as the device is tilted (ViewRegistrarOne, RewardsChallengesFragment.onSensorChanged).
            challengeRow({ if (item.item.isSpecialOffer) ViewRegistrarOne(receiver)(itemView) }) { item.item }
        },
        adapterDelegate<CompletedChallengeItem, Listable>(R.layout.item_challenge) {
            // Completed challenges use the shared row with no extra work on bind.
            challengeRow { item.item }
        },
        adapterDelegate<ScratchCardData, Listable>(R.layout.item_challenge) {
            val title = findViewById<TextView>(R.id.titleView)
            val validity = findViewById<TextView>(R.id.descriptionView)
            // The tap does not depend on the bound card: it always navigates by the rewards
            // screen's scratch card direction.
            itemView.setOnClickListener { receiver.findNavController().navigate(RewardsFragmentDirections.actionRewardsToScratchcard()) }
            bind {
                title.text = item.scratchCard.title
                // Date reads campaignDateTo as epoch milliseconds, and the format prints it in the
                // default time zone. For example, 0 shows as 01.01.1970 in UTC.
                validity.text = getString(
                    R.string.scratchcard_valid_until,
                    SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(Date(item.scratchCard.campaignDateTo)),
                )
            }
        },
        // Minigame
        adapterDelegate<MinigameData, Listable>(R.layout.item_challenge) {
            val title = findViewById<TextView>(R.id.titleView)
            val validity = findViewById<TextView>(R.id.descriptionView)
            // One click function is made per holder. The listener reads item at tap time, so a
            // recycled holder opens the minigame it currently shows.
            val open = MinigameClickFunction(receiver)
            itemView.setOnClickListener { open(item.minigame) }
            bind {
                title.text = item.minigame.title
                validity.text = getString(
                    R.string.minigame_valid_until,
                    SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(Date(item.minigame.campaignDateTo)),
                )
            }
        },
        adapterDelegate<PlaceholderChallengeItem, Listable>(R.layout.item_challenge_placeholder) {
            // The text is set once, when the holder is made, because placeholders have nothing to
            // bind.
            findViewById<TextView>(R.id.titleView).setText(R.string.challenge_placeholder)
        },
        adapterDelegate<PlaceholderCompletedChallengeItem, Listable>(R.layout.item_challenge_placeholder) {
            findViewById<TextView>(R.id.titleView).setText(R.string.challenge_completed_placeholder)
        },
        adapterDelegate<ErrorView, Listable>(R.layout.item_error_view) {
            val icon = findViewById<ImageView>(R.id.iconImage)
            val title = findViewById<TextView>(R.id.titleText)
            val subtitle = findViewById<TextView>(R.id.subtitleText)
            // icon is an image resource id, since it goes through setImageResource.
            bind {
                icon.setImageResource(item.icon)
                title.setText(item.title)
                subtitle.setText(item.subTitle)
            }
        },
        adapterDelegate<RewardsChallengesShimmerLoadingView, Listable>(R.layout.item_rewards_bcm_shimmer) {},
    )

    /** A challenge row: its title and description; a tap opens the challenge. */
    private fun AdapterDelegateViewHolder<*>.challengeRow(onBind: () -> Unit = {}, challenge: () -> ChallengeItem) {
        // The views are found once per holder. challenge is a function, so every bind and every
        // tap read the item the holder shows at that moment.
        val title = findViewById<TextView>(R.id.titleView)
        val description = findViewById<TextView>(R.id.descriptionView)
        // bindingAdapterPosition is read at tap time, and it is RecyclerView.NO_POSITION (-1)
        // while the row is leaving the adapter.
        itemView.setOnClickListener { receiver.onItemClick(challenge(), itemView, bindingAdapterPosition) }
        bind {
            title.text = challenge().title
            description.text = challenge().description
            // onBind runs after the texts are set. For active challenges it registers
            // special-offer rows for the tilt effect.
            onBind()
        }
    }
}

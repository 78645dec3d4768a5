package hu.jalbenex.core.ui.profile.promotions.partneroffers

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.delegate.partneroffers.NoConsentPartnerOffersView
import hu.jalbenex.core.domain.delegate.partneroffers.PartnerOffersHeader
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.domain.model.PartnerOfferShimmerLoadingView
import hu.jalbenex.core.domain.model.PartnerOffersKnowMoreLink
import hu.jalbenex.core.util.Listable
import itemdelegates.DetailClickHandler
import itemdelegates.DetailViewHolderFactory

// The rows of the profile's partner offers tab (ProfilePartnerOffersFragment).

/** An offer: its partner and title; a tap hands the offer, the row and its position to [onClick]. */
internal fun addPartnerOffersAdapterDelegate(onClick: PartnerOfferClickHandler) =
    adapterDelegate<PartnerOfferItem, Listable>(R.layout.item_partner_offer, DetailViewHolderFactory, block = DetailClickHandler(onClick))

/** A section's header (available, upcoming offers) with the link to the member's coupons. */
internal fun getOffersHeaderDelegate(onSeeAll: PartnerOffersSeeAllHandler) =
    adapterDelegate<PartnerOffersHeader, Listable>(R.layout.row_profile_partner_offers_header) {
        val label = findViewById<TextView>(R.id.titleText)
        findViewById<TextView>(R.id.seeAllText).setOnClickListener { onSeeAll() }
        bind { label.text = item.label }
    }

/** The "know more" link above the offers; a tap hands the link's view to [onLink]. */
internal fun addPartnerOffersLinkNotBoldHeader(onLink: PartnerOffersLinkHandler) =
    adapterDelegate<PartnerOffersKnowMoreLink, Listable>(R.layout.row_profile_partner_offers_link) {
        itemView.setOnClickListener { onLink(itemView) }
    }

/** The member has not given the partner offers consent: the prompt with its accept button. */
internal fun getNoConsentDelegate(onAccept: PartnerOffersConsentHandler) =
    adapterDelegate<NoConsentPartnerOffersView, Listable>(R.layout.row_profile_partner_offers_no_consent) {
        findViewById<TextView>(R.id.acceptButton).setOnClickListener { onAccept() }
    }

/** The offers could not be loaded. */
internal fun partnerOffersErrorDelegate() =
    adapterDelegate<ErrorView, Listable>(R.layout.item_error_view) {
        bind {
            findViewById<TextView>(R.id.titleText).setText(item.title)
            findViewById<TextView>(R.id.subtitleText).setText(item.subTitle)
        }
    }

/** The placeholder row while the consent is sent. */
internal fun partnerOffersShimmerDelegate() =
    adapterDelegate<PartnerOfferShimmerLoadingView, Listable>(R.layout.row_profile_partner_offers_shimmer) {}

/*
 * A one-argument callback whose behaviour is fixed by kind. Kind 0 wraps a HasPinResponse in a
 * HasPinResult event and dispatches it to the confirmation view model held as context. Every other
 * kind maps a LoyaltyMemberResponse into a LoyaltyDashboard.LoyaltyContent, using context as the
 * dashboard that supplies the context for static reward conversion. That mapping is a chain of
 * list-to-list conversions, each keeping source order, with absent optional inputs replaced by an
 * empty list or null.
 */
package app.subscription.flow;

import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse;
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;
import hu.jalbenex.core.data.network.model.loyalty.StaticTierBenefitResponse;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame;
import hu.jalbenex.core.data.network.model.payment.HasPinResponse;
import hu.jalbenex.core.domain.model.ChallengeItem;
import hu.jalbenex.core.domain.model.CouponItem;
import hu.jalbenex.core.domain.model.TierLevel;
import hu.jalbenex.core.domain.model.WrappedChallengeItem;
import hu.jalbenex.core.domain.model.dashboard.MinigameData;
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import app.ui.callbacks.ChallengeSection;
import collectionutil.CollectionUtils;
import loyalty.LoyaltyDashboard;

public final class LoyaltyResponseMapper implements Function1 {
    public final int kind;
    public final Object context;

    public LoyaltyResponseMapper(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 0 forwards the pin check result, any other kind maps a loyalty member response
        switch (this.kind) {
            case 0: {
                PurchaseFlowConfirmationViewModel.HasPinResult confirmationEvent =
                        new PurchaseFlowConfirmationViewModel.HasPinResult((HasPinResponse) value);
                ((PurchaseFlowConfirmationViewModel) this.context).dispatch(confirmationEvent);
                return Unit.INSTANCE;
            }
            default: {
                LoyaltyMemberResponse response = (LoyaltyMemberResponse) value;
                // The tier string is converted first, so a failure here stops the mapping before
                // any list is built.
                TierLevel currentTier =
                        TierLevel.valueOf(response.getTier().getCurrentTier());
                Iterable benefits = (Iterable) response.getBenefits();
                // The list is presized from the source through collectionSizeOrDefault, with 10 as
                // the default, and each BenefitResponse becomes exactly one CouponItem in the same
                // position.
                ArrayList benefitList = new ArrayList(CollectionUtils.collectionSizeOrDefault(benefits, 10));
                for (Object benefitResponse : benefits) {
                    benefitList.add(CouponItem.Companion.fromBenefitResponse((BenefitResponse) benefitResponse));
                }
                List<StaticTierBenefitResponse> rewardsResponse = response.getTierStaticRewards();
                LoyaltyDashboard dashboard = (LoyaltyDashboard) this.context;
                List rewards;
                // A null static reward list yields the read-only EmptyList singleton rather than a
                // new list, so code receiving rewards must not try to add to it.
                if (rewardsResponse != null) {
                    Iterable rewardIterable = (Iterable) rewardsResponse;
                    rewards = new ArrayList(CollectionUtils.collectionSizeOrDefault(rewardIterable, 10));
                    for (Object staticResponse : rewardIterable) {
                        // Static rewards are the only conversion that needs the dashboard's
                        // context, which is why context is read as a LoyaltyDashboard in this
                        // branch.
                        rewards.add(CouponItem.Companion.fromStaticTierBenefitResponse(
                                (StaticTierBenefitResponse) staticResponse, dashboard.context));
                    }
                } else {
                    rewards = EmptyList.INSTANCE;
                }
                // The campaigns container supplies three inputs: the campaign list, an optional
                // scratch card and an optional minigame list.
                List<Campaign> campaignResponses =
                        response.getCampaigns().getCampaigns();
                ScratchCard scratchCardResponse =
                        response.getCampaigns().getScratchCard();
                List<Minigame> minigameResponses =
                        response.getCampaigns().getMinigames();
                List minigameItems;
                // Minigames follow the same rule as static rewards: a null list becomes EmptyList,
                // otherwise each Minigame is wrapped in one MinigameData.
                if (minigameResponses != null) {
                    Iterable minigameIterable = (Iterable) minigameResponses;
                    minigameItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(minigameIterable, 10));
                    for (Object minigame : minigameIterable) {
                        minigameItems.add(new MinigameData((Minigame) minigame));
                    }
                } else {
                    minigameItems = EmptyList.INSTANCE;
                }
                // Campaigns go through two passes. Each Campaign first becomes a ChallengeItem,
                // then each result is cast to WrappedChallengeItem and unwrapped with getItem, so
                // the challenge section holds the inner items. For example, three campaigns give
                // three challengeItems and then three challenges, in campaign order.
                Iterable campaignIterable = (Iterable) campaignResponses;
                ArrayList challengeItems =
                        new ArrayList(CollectionUtils.collectionSizeOrDefault(campaignIterable, 10));
                for (Object campaign : campaignIterable) {
                    challengeItems.add(ChallengeItem.Companion.fromCampaign((Campaign) campaign));
                }
                ArrayList challenges =
                        new ArrayList(CollectionUtils.collectionSizeOrDefault(challengeItems, 10));
                for (Object wrapped : challengeItems) {
                    challenges.add(((WrappedChallengeItem) wrapped).getItem());
                }
                // A missing scratch card stays null in the section instead of becoming a
                // placeholder object.
                ScratchCardData scratchCard =
                        scratchCardResponse != null ? new ScratchCardData(scratchCardResponse) : null;
                // The arguments are positional: benefits, static rewards, tier, challenge section,
                // sticker and subscriptions, with the last two passed straight from the response.
                return new LoyaltyDashboard.LoyaltyContent(
                        benefitList,
                        rewards,
                        currentTier,
                        new ChallengeSection(challenges, scratchCard, minigameItems),
                        response.getSticker(),
                        response.getSubscriptions());
            }
        }
    }
}

/*
 * Maps a PartnerOffersResponse to PartnerOffersData by converting each PartnerOfferResponse in its
 * list through PartnerOfferItem.Companion.fromPartnerOfferResponse, keeping the list order.
 */
package app.promotions;

import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOfferResponse;
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersResponse;
import hu.jalbenex.core.domain.model.PartnerOfferItem;
import hu.jalbenex.core.domain.model.PartnerOffersData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PartnerOffersMapper implements Function1 {

    @Override
    public Object invoke(Object data) {
      PartnerOffersResponse res = (PartnerOffersResponse) data;
      ArrayList offers = null;
      List start = res.getPartnerOffers();
      // A null offer list is passed on as null, not as an empty list.
      if (start != null) {
        Iterable responses = (Iterable)start;
        // Presizes the list to the source's size when it is a Collection, otherwise to 10.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));
        Iterator iterator = responses.iterator();

        while(iterator.hasNext()) {
          Object element = iterator.next();
          PartnerOfferResponse offerResponse = (PartnerOfferResponse)element;
          destination.add(PartnerOfferItem.Companion.fromPartnerOfferResponse(offerResponse));
        }

        offers = (ArrayList)destination;
      }

      return new PartnerOffersData((ArrayList<PartnerOfferItem>)offers);
    }
}

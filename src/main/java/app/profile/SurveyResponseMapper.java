/*
 * Converts a network SurveyResponse into a SurveyDetails, copying the status and web view URL.
 * Each edit-survey entry becomes a single- or multi-select item whose options are flagged as
 * selected when their value appears among the entry's chosen values. Boolean and String entries
 * are dropped but still use up a position, so item ids match each entry's place in the source
 * list. A null edit-survey list gives null items, not an empty list.
 */
package app.profile;


import hu.jalbenex.core.data.network.model.customer.SurveyAttributeType;
import hu.jalbenex.core.data.network.model.customer.SurveyItemResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyItemValue;
import hu.jalbenex.core.data.network.model.customer.SurveyItemValueResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyStatus;
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem;
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem;
import hu.jalbenex.core.domain.model.SurveyDetails;
import hu.jalbenex.core.domain.model.SurveyItem;
import hu.jalbenex.core.domain.model.SurveyOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class SurveyResponseMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        SurveyResponse it = (SurveyResponse) obj;
        SurveyStatus status = it.getStatus();
        String webviewUrl = it.getWebviewUrl();
        List<SurveyItemResponse> editSurvey = it.getEditSurvey();
        ArrayList items;
        if (editSurvey != null) {
            items = new ArrayList<>();
            // The index counts every entry, skipped ones included, and is passed as both id
            // arguments of the item; entries [Picklist, String, MultiPicklist] give two items with
            // indexes 0 and 2.
            int index = 0;
            for (Object element : editSurvey) {
                int nextIndex = index + 1;
                // The index only turns negative after int overflow past Integer.MAX_VALUE entries;
                // throwIndexOverflow then raises, and throw null only ends the branch.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SurveyItemResponse attributeResponse = (SurveyItemResponse) element;
                List<SurveyItemValue> attributeValues = attributeResponse.getAttributeValues();
                List selectedValues;
                // Chosen values are the entry's attribute values mapped to their value strings; a
                // null list leaves nothing selected.
                if (attributeValues != null) {
                    // collectionSizeOrDefault uses the list's size as the initial capacity,
                    // falling back to 10 for an iterable that is not a collection.
                    ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributeValues, 10));
                    selectedValues = values;
                    for (SurveyItemValue value : attributeValues) {
                        values.add(value.getValue());
                    }
                } else {
                    selectedValues = EmptyList.INSTANCE;
                }
                SurveyAttributeType attributeType = attributeResponse.getAttributeConfig().getAttributeType();
                SurveyItem surveyItem;
                // Switching on a null attribute type throws NullPointerException, and an enum
                // constant not listed here ends in NoWhenBranchMatchedException.
                switch (attributeType) {
                    case Picklist: {
                        String attributeName = attributeResponse.getAttributeName();
                        String attributeTranslatedName = attributeResponse.getAttributeTranslatedName();
                        List<SurveyItemValueResponse> attributePicklistValues = attributeResponse.getAttributeConfig().getAttributePicklistValues();
                        ArrayList<SurveyOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributePicklistValues, 10));
                        int optionIndex = 0;
                        for (Object optionElement : attributePicklistValues) {
                            int nextOptionIndex = optionIndex + 1;
                            if (optionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SurveyItemValueResponse surveyItemValueResponse = (SurveyItemValueResponse) optionElement;
                            // Each option gets its position, value, translated value and a
                            // selected flag; with chosen values ["A"] and options A and B, A is
                            // marked selected and B is not.
                            options.add(new SurveyOption(optionIndex, surveyItemValueResponse.getValue(), surveyItemValueResponse.getTranslatedValue(), selectedValues.contains(surveyItemValueResponse.getValue())));
                            optionIndex = nextOptionIndex;
                        }
                        // The boolean argument after the names is false for every item built here,
                        // both single- and multi-select.
                        surveyItem = new SingleSelectSurveyItem(index, index, attributeName, attributeTranslatedName, false, options);
                        break;
                    }
                    case MultiPicklist: {
                        String attributeName = attributeResponse.getAttributeName();
                        String attributeTranslatedName = attributeResponse.getAttributeTranslatedName();
                        List<SurveyItemValueResponse> attributePicklistValues = attributeResponse.getAttributeConfig().getAttributePicklistValues();
                        ArrayList<SurveyOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributePicklistValues, 10));
                        int optionIndex = 0;
                        for (Object optionElement : attributePicklistValues) {
                            int nextOptionIndex = optionIndex + 1;
                            if (optionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SurveyItemValueResponse surveyItemValueResponse = (SurveyItemValueResponse) optionElement;
                            options.add(new SurveyOption(optionIndex, surveyItemValueResponse.getValue(), surveyItemValueResponse.getTranslatedValue(), selectedValues.contains(surveyItemValueResponse.getValue())));
                            optionIndex = nextOptionIndex;
                        }
                        Integer attributeMaxItems = attributeResponse.getAttributeConfig().getAttributeMaxItems();
                        // A missing max-items setting becomes 1, while a configured 3 passes
                        // through as 3.
                        int maxItems = attributeMaxItems != null ? attributeMaxItems.intValue() : 1;
                        surveyItem = new MultiSelectSurveyItem(index, index, attributeName, attributeTranslatedName, false, options, maxItems);
                        break;
                    }
                    case Boolean:
                    case String:
                        // Boolean and String attributes yield no item, so the null check below
                        // drops them while the index still advances.
                        surveyItem = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (surveyItem != null) {
                    items.add(surveyItem);
                }
                index = nextIndex;
            }
        } else {
            items = null;
        }
        // The trailing false is passed to SurveyDetails unchanged, and the items passed here may
        // be null.
        return new SurveyDetails(status, webviewUrl, items, false);
    }
}

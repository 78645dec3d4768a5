/*
 * Rebuilds a fuel type radio button's label from the holder's current item, formatting its name
 * together with how many of its subtypes appear in the captured list.
 */
package miletor.filter;

import android.text.SpannedString;
import android.widget.RadioButton;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FuelTypeTitleUpdater implements Function0 {
    public final AdapterDelegateViewHolder holder;
    public final RadioButton radioButton;
    public final List subTypes;

    public FuelTypeTitleUpdater(RadioButton radioButton, AdapterDelegateViewHolder holder, List subTypes) {
        this.radioButton = radioButton;
        this.holder = holder;
        this.subTypes = subTypes;
    }

    @Override
    public final Object invoke() {
        // The count is the size of a set intersection, so duplicates count only once. For example,
        // subtypes [A, B, C] against the list [B, C, C, D] gives 2.
        SpannedString formatted = FuelTypeTitleFormatter.format(this.holder.getContext(), ((FuelType) this.holder.getItem()).getName(), CollectionsKt.intersect((Iterable) ((FuelType) this.holder.getItem()).getSubTypes(), this.subTypes).size());
        this.radioButton.setText(formatted);
        return Unit.INSTANCE;
    }
}

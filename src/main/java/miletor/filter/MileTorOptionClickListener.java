/*
 * Forwards a click on a filter option row to an optional listener, passing the holder's current
 * MileTorFilterOption and the checkbox's checked state.
 */
package miletor.filter;

import android.view.View;
import android.widget.CheckBox;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.jalbenex.core.domain.delegate.miletor.OptionType;
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption;

public final class MileTorOptionClickListener implements View.OnClickListener {
    public final AdapterDelegateViewHolder holder;
    public final CheckBox checkBox;
    public final MileTorOptionListener listener;

    public MileTorOptionClickListener(final MileTorOptionListener listener, final AdapterDelegateViewHolder holder, final CheckBox checkBox) {
        // Only initialises the enum; the value itself is unused.
        OptionType type = OptionType.SERVICE;
        this.listener = listener;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(final View v) {
        // Unlike the fuel subtype listener, this one does not toggle the checkbox and reads its
        // state as it stands. A null listener makes the click do nothing.
        if (listener != null) {
            // The item is read on each click, so it reflects the holder's current binding rather
            // than the binding at construction.
            MileTorFilterOption item = (MileTorFilterOption) holder.getItem();
            listener.onOptionClicked(item, checkBox.isChecked());
        }
    }
}

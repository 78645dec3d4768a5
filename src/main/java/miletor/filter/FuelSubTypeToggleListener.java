/*
 * Click listener for a fuel subtype row. It flips the row's checkbox and reports the subtype and
 * its new checked state to an optional listener.
 */
package miletor.filter;

import android.view.View;
import android.widget.CheckBox;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType;

public final class FuelSubTypeToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final FuelSubTypeListener listener;
    public final AdapterDelegateViewHolder optionHolder;

    public FuelSubTypeToggleListener(CheckBox checkBox, FuelSubTypeListener listener, AdapterDelegateViewHolder optionHolder) {
        this.checkBox = checkBox;
        this.listener = listener;
        this.optionHolder = optionHolder;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = this.checkBox;
        // The checkbox is toggled before the listener is called, so the state it reports is the
        // state after the click.
        checkBox.setChecked(!checkBox.isChecked());
        // With a null listener the checkbox still toggles, but nothing is reported.
        if (this.listener != null) {
            this.listener.onSubTypeChecked((FuelSubType) this.optionHolder.getItem(), this.checkBox.isChecked());
        }
    }
}

/*
 * Keeps a pre-filter item's checked flag in step with its toggle and tells the presenter after
 * each change.
 */
package app.ui.prefilter;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.widget.CompoundButton;

import hu.jalbenex.core.ui.dashboard.daldelix.PreFilterItemPresentationModel;

public final class PreFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public final AdapterDelegateViewHolder model;
	public final PreFilterPresenter presenter;

	public PreFilterCheckedListener(AdapterDelegateViewHolder model, PreFilterPresenter presenter) {
		this.model = model;
		this.presenter = presenter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((PreFilterItemPresentationModel)model.getItem()).checked = isChecked;
		// The item is fetched from the view holder at callback time and written first. Anything
		// the presenter reads in onSelectionChanged therefore already includes this toggle.
		presenter.onSelectionChanged();
	}

}

package app.ui.prefilter;

/** Told when a service of the station pre-filter is checked or unchecked. */
public interface PreFilterPresenter {
	void onSelectionChanged();
}

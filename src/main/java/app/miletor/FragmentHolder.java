/*
 * Wraps a MileTorFragment as a SelectionController.SelectionCallback and overrides no methods
 * itself.
 */
package app.miletor;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import selection.SelectionController;

public final class FragmentHolder implements SelectionController.SelectionCallback {
    public final MileTorFragment fragment;

    public FragmentHolder(final MileTorFragment fragment) {
        this.fragment = fragment;
    }
}

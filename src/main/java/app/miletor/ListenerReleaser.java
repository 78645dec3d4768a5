/*
 * Captures a selection controller and an item so that, on release, that item is deselected and the
 * controller's selection is cleared.
 */
package app.miletor;

import selection.SelectionController;
import selection.SelectionItem;

public final class ListenerReleaser implements SelectionController.ReleaseListener {
    public final SelectionController selectionController;
    public final SelectionItem selectionItem;

    public ListenerReleaser(final SelectionController controller, final SelectionItem item) {
        selectionController = controller;
        selectionItem = item;
    }

    @Override
    public final void onRelease() {
        final SelectionController controller = selectionController;
        // Deselects the captured item, not whatever is currently selected, before the selection is
        // set to null.
        controller.deselect(selectionItem);
        controller.setSelectedItem(null);
    }
}

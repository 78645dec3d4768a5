/*
 * Gives Kotlin callers a no-argument action that inverts the stored dark-mode selector shortcut
 * flag. The fragment is held only to reach its persistent data source each time the action runs.
 */
package app.dashboard.actions;

import hu.jalbenex.core.data.persistent.PersistentDataSource;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The debug menu's "Toggle dark mode selector shortcut": flips the stored shortcut flag. */
public final class ToggleDarkModeSelectorAction implements Function0 {
    public final DashboardFragment fragment;

    public ToggleDarkModeSelectorAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PersistentDataSource dataSource = this.fragment.getPersistentDataSource();
        // The flag is read and written through the same source, so true becomes false and false
        // becomes true.
        dataSource.setDarkModeSelectorShortcut(!dataSource.getDarkModeSelectorShortcut());
        // Returns Unit.INSTANCE, the value a Kotlin () -> Unit caller expects.
        return Unit.INSTANCE;
    }
}

/*
 * Bundles everything a bottom-navigation item listener works with: the host menu callback, the
 * navigation view, the tab table, a fragment manager and a toolbar callback.
 */
package app.ui.callbacks;

import android.util.SparseArray;

import app.ui.MenuItemCallback;
import app.ui.ToolbarCallback;

import hu.jalbenex.core.ui.common.CoreBottomNavigationView;

import navigation.NavigationBar;

public final class BottomNavigationTabCallback implements NavigationBar.ItemListener {

    public final MenuItemCallback host;

    public final CoreBottomNavigationView navigationView;

    /**
     * Raw SparseArray, so keys are ints and values come back untyped and must be cast by whoever
     * reads them.
     */
    public final SparseArray tabs;

    public final androidx.fragment.app.L_2 fragmentManager;

    public final ToolbarCallback listener;

    public BottomNavigationTabCallback(MenuItemCallback host, CoreBottomNavigationView navigationView,
            SparseArray tabs, androidx.fragment.app.L_2 fragmentManager, ToolbarCallback listener) {
        this.host = host;
        this.navigationView = navigationView;
        this.tabs = tabs;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }
}

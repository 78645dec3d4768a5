/*
 * Click listener that, on any click, looks up the navigator for the stored controller through
 * FragmentHelper and navigates up one level.
 */
package app.navigation.clicks;

import android.view.View;

import app.navigation.FragmentHelper;

public final class NavigateOnClickListener implements View.OnClickListener {
    public final NavigationController controller;

    public NavigateOnClickListener(NavigationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        FragmentHelper.navigatorFor(controller).navigateUp();
    }
}

/*
 * Starts the profile fragment's postponed enter transition at the next pre-draw pass, and returns
 * true so that frame goes ahead with drawing.
 */
package app.profile;

import android.view.ViewTreeObserver;

import hu.jalbenex.core.ui.profile.ProfileFragment;

public final class ProfilePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ProfileFragment fragment;

    public ProfilePreDrawListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        fragment.startPostponedEnterTransition();
        return true;
    }
}

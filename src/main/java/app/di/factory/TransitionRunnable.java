/*
 * Reveals the header content with a default transition on the root view, leaving the controller's
 * excluded view, if any, out of the animation. No duration or start delay is set, so the
 * transition keeps its defaults.
 */
package app.di.factory;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import transition.BaseTransition;
import transition.DefaultTransition;
import transition.TransitionStarter;

public final class TransitionRunnable implements Runnable {
    public final HeaderController headerController;

    public TransitionRunnable(HeaderController headerController) {
        this.headerController = headerController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HeaderController headerController = this.headerController;
        ViewGroup viewGroup = headerController.root;
        BaseTransition transition = new DefaultTransition();
        ArrayList<View> arrayList = transition.excludedTargets;
        View view = headerController.excludedView;
        // With a null excludedView the existing exclusion list is kept unchanged.
        transition.excludedTargets = view != null ? BaseTransition.ViewLists.add(view, arrayList) : arrayList;
        // Started before the visibility change so that showing the content is what gets animated.
        TransitionStarter.beginDelayed(viewGroup, transition);
        headerController.content.setVisibility(View.VISIBLE);
    }
}

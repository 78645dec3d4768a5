/*
 * Animates the header back to its resting layout and then redraws one saved section. It starts a
 * transition on the root, hides the content, clears the remote text and runs the optional
 * callback. It then picks the highest-ordinal section and redraws it from the controller's
 * savedData. The transition has to start before the visibility and text changes so that those
 * changes are the ones animated.
 */
package app.di.factory;

import android.view.View;
import android.view.ViewGroup;

import errors.ErrorLogger;
import hu.jalbenex.core.ui.common.RemoteTextView;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import transition.BaseTransition;
import transition.DefaultTransition;
import transition.TransitionStarter;

public final class HeaderDisplayRunnable implements Runnable {
    public final HeaderController headerController;
    public final Function0 callback;
    /**
     * When true, the transition waits 1000 ms before it starts.
     */
    public final boolean delayed;

    public HeaderDisplayRunnable(HeaderController headerController, Function0 function0, boolean z) {
        this.headerController = headerController;
        this.callback = function0;
        this.delayed = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HeaderController headerController = this.headerController;
        ViewGroup viewGroup = headerController.root;
        DefaultTransition transition = new DefaultTransition();
        ArrayList<View> arrayList = transition.excludedTargets;
        View view = headerController.excludedView;
        // Leaves the controller's excludedView, when it has one, out of the animation so it does
        // not move with the header change.
        transition.excludedTargets = view != null ? BaseTransition.ViewLists.add(view, arrayList) : arrayList;
        transition.setDuration(300L);
        if (this.delayed) {
            transition.startDelay = 1000L;
        }
        // Must run before the view changes below; the transition framework captures the layout at
        // this point and animates toward the state it finds on the next frame.
        TransitionStarter.beginDelayed(viewGroup, transition);
        headerController.content.setVisibility(View.GONE);
        RemoteTextView remoteTextView = headerController.remoteText;
        ViewUtils.setRemoteText(remoteTextView, null);
        // The callback is optional and runs after the content is hidden but before the saved
        // section is redrawn.
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        // Picks the section with the highest ordinal.
        Iterator it = headerController.sections.iterator();
        Object obj = null;
        if (it.hasNext()) {
            obj = it.next();
            // The comparison is strict, so on a tie the earlier element wins. For sections with
            // ordinals 1, 4, 3, the result is the ordinal-4 section. A single element is taken
            // without comparison.
            if (it.hasNext()) {
                int ordinal = ((HeaderController.HeaderSection) obj).ordinal();
                do {
                    Object next = it.next();
                    int ordinal2 = ((HeaderController.HeaderSection) next).ordinal();
                    if (ordinal < ordinal2) {
                        obj = next;
                        ordinal = ordinal2;
                    }
                } while (it.hasNext());
            }
        }
        HeaderController.HeaderSection headerSection = (HeaderController.HeaderSection) obj;
        // An empty sections collection leaves obj null, and nothing is redrawn.
        if (headerSection != null) {
            // The saved value may be missing or of another type. Each case below checks its type
            // with instanceof and silently skips the redraw on a mismatch or null.
            Object obj2 = headerController.savedData.get(headerSection);
            ErrorLogger.Channel channel = ErrorLogger.CHANNEL;
            channel.tag("HEADER_DISPLAY_HELPER");
            channel.log("Trying to show " + headerSection.name() + " with saved data: " + obj2);
            // Case 0 needs no saved data. Cases 1 through 5 need a PairValue, a RangeValue, a
            // Boolean, a TokenRefreshState and a Boolean respectively.
            switch (headerSection.ordinal()) {
                case 0:
                    headerController.showDefault(true);
                    break;
                case 1:
                    HeaderController.PairValue pairValue = obj2 instanceof HeaderController.PairValue ? (HeaderController.PairValue) obj2 : null;
                    if (pairValue != null) {
                        headerController.showPair(pairValue.first, pairValue.second, true);
                    }
                    break;
                case 2:
                    HeaderController.RangeValue rangeValue = obj2 instanceof HeaderController.RangeValue ? (HeaderController.RangeValue) obj2 : null;
                    if (rangeValue != null) {
                        headerController.showRange(rangeValue.start, rangeValue.end, true);
                    }
                    break;
                case 3:
                    Boolean bool = obj2 instanceof Boolean ? (Boolean) obj2 : null;
                    if (bool != null) {
                        headerController.showFlagA(bool.booleanValue(), true);
                    }
                    break;
                case 4:
                    TokenRefreshState tokenRefreshState = obj2 instanceof TokenRefreshState ? (TokenRefreshState) obj2 : null;
                    if (tokenRefreshState != null) {
                        headerController.showState(tokenRefreshState, true);
                    }
                    break;
                case 5:
                    Boolean bool2 = obj2 instanceof Boolean ? (Boolean) obj2 : null;
                    if (bool2 != null) {
                        headerController.showFlagB(bool2.booleanValue(), true);
                    }
                    break;
                // Reached only by an ordinal above 5, which means a section constant with no
                // matching case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}

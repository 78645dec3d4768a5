/*
 * Creates a value depending on kind: kind 0 looks up one child view of a CorePinInputView; any
 * other kind builds a page adapter for a PapOnboardingFragment.
 */
package app.ui.callbacks;

import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment;

import kotlin.jvm.functions.Function0;

public final class PinInputViewFactory implements Function0 {

    public final int kind;

    public final Object source;

    public PinInputViewFactory(Object source, int kind) {
    this.kind = kind;
    this.source = source;
    }

    @Override
    public final Object invoke() {
        final var source = this.source;
        switch (this.kind) {
        case 0:
        int defaultFlag = CorePinInputView.defaultFlag;
        // The lookup runs on each call, so the result follows the pin view's current layout.
        return ((CorePinInputView) source).findViewById(2131362299);
    default:
        // Each call makes a new adapter, so callers should keep the result instead of calling
        // again.
        return new PapOnboardingFragment.OnboardingPageAdapter((PapOnboardingFragment) source);
        }
    }
}

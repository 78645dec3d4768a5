/*
 * Builds one of two fixed lists depending on kind, casting source to match. Kind 0 treats source
 * as a CorePinInputView and collects ten child views looked up by id. Any other kind treats source
 * as a PapOnboardingFragment and builds four OnboardingItem entries from string resources resolved
 * through that fragment. A source of the wrong type for its kind fails the cast with
 * ClassCastException. Each call builds a new list.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.common.FragmentStringResolver;

import kotlin.collections.CollectionsKt;

import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment;

import kotlin.jvm.functions.Function0;

import onboarding.OnboardingItem;

public final class OnboardingItemsSupplier implements Function0 {

    public final int kind;

    public final Object source;

    public OnboardingItemsSupplier(Object source, int kind) {
    this.kind = kind;
    this.source = source;
    }

    @Override
    public final Object invoke() {
        final var source = this.source;
        switch (this.kind) {
        case 0:
        int defaultFlag = CorePinInputView.defaultFlag;
        // The views are listed in the order of their ids, and every lookup goes through the same
        // pin view.
        return CollectionsKt.listOf(new View[]{
        ((CorePinInputView) source).findViewById(2131362287),
        ((CorePinInputView) source).findViewById(2131362288),
        ((CorePinInputView) source).findViewById(2131362289),
        ((CorePinInputView) source).findViewById(2131362290),
        ((CorePinInputView) source).findViewById(2131362291),
        ((CorePinInputView) source).findViewById(2131362292),
        ((CorePinInputView) source).findViewById(2131362293),
        ((CorePinInputView) source).findViewById(2131362294),
        ((CorePinInputView) source).findViewById(2131362295),
        ((CorePinInputView) source).findViewById(2131362296)
        });
    default:
        // This branch catches every kind other than 0, not only 1.
        final PapOnboardingFragment papOnboardingFragment = (PapOnboardingFragment) source;
        // Each item holds a resolved string, a second resource id and an optional resolved string;
        // the first item has null for the last one, the other three have a resolved string.
        return CollectionsKt.listOf(new OnboardingItem[]{
        new OnboardingItem(FragmentStringResolver.resolve(papOnboardingFragment, 2132018596, false), 2131951656, null),
        new OnboardingItem(FragmentStringResolver.resolve(papOnboardingFragment, 2132018600, false), 2131951657, FragmentStringResolver.resolve(papOnboardingFragment, 2132018598, false)),
        new OnboardingItem(FragmentStringResolver.resolve(papOnboardingFragment, 2132018602, false), 2131951658, FragmentStringResolver.resolve(papOnboardingFragment, 2132018601, false)),
        new OnboardingItem(FragmentStringResolver.resolve(papOnboardingFragment, 2132018589, false), 2131951654, FragmentStringResolver.resolve(papOnboardingFragment, 2132018588, false))
        });
        }
    }
}

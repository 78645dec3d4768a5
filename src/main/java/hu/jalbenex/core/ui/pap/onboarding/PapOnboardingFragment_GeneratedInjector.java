/*
 * Entry point in FragmentComponent with no inject method; Hilt_PapOnboardingFragment only casts
 * its component to it.
 */
package hu.jalbenex.core.ui.pap.onboarding;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PapOnboardingFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PapOnboardingFragment_GeneratedInjector {
}

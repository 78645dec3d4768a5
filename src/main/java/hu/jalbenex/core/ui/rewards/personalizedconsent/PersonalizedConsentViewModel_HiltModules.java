/*
 * Holds two empty Dagger modules for PersonalizedConsentViewModel, one installed in the ViewModel
 * component and one in the activity-retained component; neither declares bindings here.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = PersonalizedConsentViewModel.class)
public final class PersonalizedConsentViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }
}

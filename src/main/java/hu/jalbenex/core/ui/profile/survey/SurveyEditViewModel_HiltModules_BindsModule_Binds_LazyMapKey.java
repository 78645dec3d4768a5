package hu.jalbenex.core.ui.profile.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class that defines a key when using a multibinding on {@link SurveyEditViewModel}
 */
@IdentifierNameString
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
@DaggerGenerated
public final class SurveyEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Compile-time constant, so it is inlined into callers. Changing it means recompiling them.
  public static final int key = 0;
}

/*
 * Dagger Factory for the edit presenter; its get() throws a NullPointerException on every call and
 * never returns an instance.
 */
package hu.jalbenex.core.ui.profile.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyEditPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

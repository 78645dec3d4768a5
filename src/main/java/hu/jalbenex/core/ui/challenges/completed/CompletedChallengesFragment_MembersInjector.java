/*
 * Dagger members injector for CompletedChallengesFragment; injectMembers leaves the instance
 * unchanged, so member injection sets no fields.
 */
package hu.jalbenex.core.ui.challenges.completed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompletedChallengesFragment_MembersInjector implements MembersInjector<CompletedChallengesFragment> {
  @Override
  public void injectMembers(CompletedChallengesFragment instance) {
  }
}

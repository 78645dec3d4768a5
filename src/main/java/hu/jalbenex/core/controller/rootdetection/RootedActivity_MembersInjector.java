/*
 * Members injector for RootedActivity; injectMembers has an empty body and so leaves the instance
 * untouched.
 */
package hu.jalbenex.core.controller.rootdetection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RootedActivity_MembersInjector implements MembersInjector<RootedActivity> {

  @Override
  public void injectMembers(RootedActivity instance) {
  }
}

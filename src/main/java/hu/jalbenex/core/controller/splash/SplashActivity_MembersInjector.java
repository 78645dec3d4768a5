/*
 * Dagger members injector for SplashActivity whose injectMembers sets nothing, so an injected
 * instance is left as it was.
 */
package hu.jalbenex.core.controller.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  @Override
  public void injectMembers(SplashActivity instance) {
  }
}

/*
 * Groups two empty Dagger modules tied to PostPaymentFuelingOverviewViewModel: BindsModule,
 * installed in SingletonComponent, and KeyModule, installed in ActivityRetainedComponent.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PostPaymentFuelingOverviewViewModel.class
)
public final class PostPaymentFuelingOverviewViewModel_HiltModules {
  /**
   * Abstract and empty, so it contributes no bindings to SingletonComponent.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Declares no provider methods inside its body.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

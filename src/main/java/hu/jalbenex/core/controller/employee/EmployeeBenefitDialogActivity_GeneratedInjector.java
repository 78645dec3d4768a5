/*
 * Declares the inject method that Hilt's activity component implements for
 * EmployeeBenefitDialogActivity; the Hilt base class casts the component to this interface to call
 * it.
 */
package hu.jalbenex.core.controller.employee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point in ActivityComponent through which Hilt_EmployeeBenefitDialogActivity is injected. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EmployeeBenefitDialogActivity.class)
@GeneratedEntryPoint
public interface EmployeeBenefitDialogActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, from the base class's context-available listener.
   */
  void injectEmployeeBenefitDialogActivity(EmployeeBenefitDialogActivity activity);
}

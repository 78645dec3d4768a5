package hu.jalbenex.core.controller.fraud;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point of FraudWarningActivity in ActivityComponent; it declares nothing to inject. */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FraudWarningActivity.class)
@GeneratedEntryPoint
public interface FraudWarningActivity_GeneratedInjector {
}

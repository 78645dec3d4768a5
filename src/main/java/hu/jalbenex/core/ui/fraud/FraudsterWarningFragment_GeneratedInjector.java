package hu.jalbenex.core.ui.fraud;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point of FraudsterWarningFragment in FragmentComponent; it declares nothing to inject. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FraudsterWarningFragment.class)
@GeneratedEntryPoint
public interface FraudsterWarningFragment_GeneratedInjector {
}

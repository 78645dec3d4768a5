/*
 * Empty Hilt entry point installed in FragmentComponent; the fragment's Hilt base casts its
 * generated component to this type on first attach.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanPumpQrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanPumpQrCodeFragment_GeneratedInjector {
}

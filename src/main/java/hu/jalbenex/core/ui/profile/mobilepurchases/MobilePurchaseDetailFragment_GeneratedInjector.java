package hu.jalbenex.core.ui.profile.mobilepurchases;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members; the fragment only casts its component to it.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface MobilePurchaseDetailFragment_GeneratedInjector {
}

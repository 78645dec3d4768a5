/*
 * Hilt entry point for PartnerOfferDetailFragment installed in FragmentComponent; it has no
 * methods, so the base fragment only casts its component to this type.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = PartnerOfferDetailFragment.class
)
public interface PartnerOfferDetailFragment_GeneratedInjector {
}

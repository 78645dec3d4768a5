/*
 * Empty Hilt entry point installed in FragmentComponent and linked to PromotionsListFragment;
 * Hilt_PromotionsListFragment casts its component to this type on first attach.
 */
package hu.jalbenex.core.ui.profile.promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromotionsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionsListFragment_GeneratedInjector {
}

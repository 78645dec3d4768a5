/*
 * Declares an empty Hilt entry point in FragmentComponent for MobilePurchaseDetailFragment. The
 * Hilt base fragment casts its component to this type during attach.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MobilePurchaseDetailFragment.class)
public interface MobilePurchaseDetailFragment_GeneratedInjector {
}

/*
 * Empty entry point installed in FragmentComponent; onAttach casts the fragment's component to
 * this type, so that cast succeeds only if the component implements it.
 */
package hu.jalbenex.core.ui.ratemyshopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RateMyShoppingDialogFragment.class)
@GeneratedEntryPoint
public interface RateMyShoppingDialogFragment_GeneratedInjector {
}

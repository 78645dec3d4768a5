/*
 * Empty Hilt entry point installed in FragmentComponent and linked to
 * PostPaymentFuelingOverviewFragment; the fragment's base class casts its component to it.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostPaymentFuelingOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostPaymentFuelingOverviewFragment_GeneratedInjector {
}

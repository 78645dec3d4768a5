/*
 * Entry-point interface installed in Hilt's fragment component for the subscription activity
 * details fragment. It declares no methods, so onAttach only casts the component to it.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SubscriptionActivityDetailsFragment.class)
@GeneratedEntryPoint
public interface SubscriptionActivityDetailsFragment_GeneratedInjector {}

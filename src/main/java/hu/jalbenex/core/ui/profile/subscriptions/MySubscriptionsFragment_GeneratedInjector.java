/*
 * Method-less entry point installed in Hilt's fragment component for the my-subscriptions
 * fragment; onAttach only casts the component to this type.
 */
package hu.jalbenex.core.ui.profile.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MySubscriptionsFragment.class)
@GeneratedEntryPoint
public interface MySubscriptionsFragment_GeneratedInjector {}

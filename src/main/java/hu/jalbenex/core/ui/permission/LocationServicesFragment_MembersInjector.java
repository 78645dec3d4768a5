/*
 * MembersInjector for LocationServicesFragment whose injectMembers has an empty body, so it leaves
 * the given instance unchanged.
 */
package hu.jalbenex.core.ui.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LocationServicesFragment_MembersInjector implements MembersInjector<LocationServicesFragment> {
   public void injectMembers(LocationServicesFragment instance) {
   }
}

/*
 * Hilt entry point installed in FragmentComponent; Hilt_ReferFriendFragment casts its component to
 * this type and calls injectReferFriendFragment on first attach.
 */
package hu.jalbenex.core.ui.profile.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ReferFriendFragment.class
)
public interface ReferFriendFragment_GeneratedInjector {
    void injectReferFriendFragment(
            ReferFriendFragment referFriendFragment);
}

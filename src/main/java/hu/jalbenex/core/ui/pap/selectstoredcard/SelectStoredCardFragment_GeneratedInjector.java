/*
 * Empty entry-point interface installed in Hilt's FragmentComponent for SelectStoredCardFragment;
 * the base fragment casts its component to this type on attach.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectStoredCardFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectStoredCardFragment_GeneratedInjector {
}

/*
 * FragmentComponent entry point with no inject method; Hilt_AlreadyPaidFragment only casts its
 * component to this type.
 */
package hu.jalbenex.core.ui.pap.ongoing;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlreadyPaidFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlreadyPaidFragment_GeneratedInjector {
}

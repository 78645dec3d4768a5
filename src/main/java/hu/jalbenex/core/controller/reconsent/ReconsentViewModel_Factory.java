/*
 * Factory class with scope and qualifier metadata annotations, no fields and no injected
 * dependencies; get is its only member.
 */
package hu.jalbenex.core.controller.reconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReconsentViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}

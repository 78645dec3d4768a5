/*
 * Dagger Factory type for RestoreStickersDialogViewModel, implementing the raw Factory interface
 * with no declared constructor or fields. The empty metadata annotations give the binding no
 * qualifier or scope.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class RestoreStickersDialogViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

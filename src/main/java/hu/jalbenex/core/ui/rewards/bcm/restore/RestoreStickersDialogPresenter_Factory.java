/*
 * Dagger Factory type for RestoreStickersDialogPresenter, implementing the raw Factory interface.
 * The empty QualifierMetadata and ScopeMetadata annotations record that the binding has no
 * qualifier and no scope.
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
public final class RestoreStickersDialogPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

/*
 * A Factory whose get() needs no dependencies and returns Boolean.TRUE. The nested InstanceHolder
 * builds one instance of it in its static initializer when that class is first initialized.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class BcmRedeemOptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    // Every call returns the shared Boolean.TRUE constant, so all callers get the same object.
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new BcmRedeemOptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}

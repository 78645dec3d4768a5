/*
 * Dagger Factory type for BcmRedeemOptionDetailsViewModel, implementing the raw Factory interface.
 * Its public no-argument constructor means it takes no providers, and the empty metadata
 * annotations declare no qualifier or scope.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem;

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
public final class BcmRedeemOptionDetailsViewModel_Factory implements Factory {
    public BcmRedeemOptionDetailsViewModel_Factory() {
    }

    @Override
    public final Object get() {
        throw null;
    }
}

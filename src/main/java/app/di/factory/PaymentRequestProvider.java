/*
 * Function0 that returns the current value from the given MarketingCloudManager's persistent data
 * source storage. The value is read on each invoke(), not captured when the object is built.
 */
package app.di.factory;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class PaymentRequestProvider implements Function0 {
    public final MarketingCloudManager marketingCloudManager;

    public PaymentRequestProvider(MarketingCloudManager marketingCloudManager) {
        this.marketingCloudManager = marketingCloudManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarketingCloudManager marketingCloudManager = this.marketingCloudManager;
        Context context = marketingCloudManager.context;
        return marketingCloudManager.persistentDataSource.storage.getValue();
    }
}

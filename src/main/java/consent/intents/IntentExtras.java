package consent.intents;

import android.content.Intent;
import android.os.Bundle;

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem;
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig;

import java.io.Serializable;

public final class IntentExtras {

    /**
     * Key of the extra holding the clicked subscription item.
     */
    public static final String KEY_SUBSCRIPTION_ID = "LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY";
    /**
     * Bundle argument key. The value stored under it is read as a
     * ConsentRequestDialogScreenConfig; PromotionsFragmentDirections writes it under this name.
     */
    public static final String KEY_CONSENT_TYPE = "screenConfig";

    /**
     * Returns the {@link SubscriptionItem} extra stored in the given {@link Intent}.
     *
     * @param intent the intent holding the extra.
     * @return the stored subscription item
     */
    public static Serializable getSubscriptionIdExtra(final Intent intent) {
        // The class-typed lookup returns null when no extra exists under the key.
        return intent.getSerializableExtra(KEY_SUBSCRIPTION_ID, SubscriptionItem.class);
    }

    /**
     * Reads the dialog screen config from fragment-style arguments rather than from an Intent.
     */
    public static Serializable getConsentTypeArg(final Bundle arguments) {
        return arguments.getSerializable(IntentExtras.KEY_CONSENT_TYPE, ConsentRequestDialogScreenConfig.class);
    }
}

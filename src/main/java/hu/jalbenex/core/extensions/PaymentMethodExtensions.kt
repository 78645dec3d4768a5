package hu.jalbenex.core.extensions

import com.adyen.checkout.components.core.StoredPaymentMethod

/** Card ids are compared in one case: the customer's default card id is kept uppercase. */
fun String.normalizeCardId(): String = uppercase()

/** The stored cards with the default one ([defaultCardId]) first. */
fun setDefaultPaymentMethod(defaultCardId: String, methods: List<StoredPaymentMethod>): List<StoredPaymentMethod> =
    methods.sortedByDescending { it.id?.normalizeCardId() == defaultCardId }

/** [setDefaultPaymentMethod], under the name and parameters the post-paid overview calls it by. */
fun sortDefaultPaymentCardFirst(defaultPaymentCardId: String, storedPaymentMethods: List<StoredPaymentMethod>) =
    setDefaultPaymentMethod(defaultPaymentCardId, storedPaymentMethods)

package hu.jalbenex.core.domain.model.pap.cynonor

import com.adyen.checkout.components.core.StoredPaymentMethod

/** One of the customer's stored cards as a list shows it; [isSelected] marks the one chosen. */
class StoredCard(val storedPaymentMethod: StoredPaymentMethod) {
    val id: String? get() = storedPaymentMethod.id
    var isSelected: Boolean = false
}

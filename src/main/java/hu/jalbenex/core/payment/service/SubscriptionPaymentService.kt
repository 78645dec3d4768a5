/*
 * Adapts a generic, Hilt-built payment service to subscriptions by supplying its three hooks. Each
 * subscription payment is typed PURCHASE. The payment call merges the generic PaymentsRequest
 * (method, stored method id, amount) with the subscription's additional data (subscription id,
 * billing address, hashed PIN) into one SubscriptionPaymentRequest for SubscriptionInteractor. The
 * result keeps only the backend's result code and the subscription id.
 */
package hu.jalbenex.core.payment.service

import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor
import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/** Pays a subscription: the first month of the product, with the card and billing address chosen. */
@AndroidEntryPoint
class SubscriptionPaymentService :
    Hilt_SubscriptionPaymentService<SubscriptionPaymentResultData, SubscriptionPaymentType, SubscriptionAdditionalData>() {

    /**
     * Set by Hilt injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var subscriptionInteractor: SubscriptionInteractor

    /**
     * The additional data is ignored, because PURCHASE is the enum's only value.
     */
    override fun paymentType(additionalData: SubscriptionAdditionalData) = SubscriptionPaymentType.PURCHASE

    /**
     * The hashed PIN goes as a separate argument, not inside the request body, and a null
     * billingAddressId is passed through unchanged.
     */
    override suspend fun makePayment(
        paymentType: SubscriptionPaymentType,
        request: PaymentsRequest,
        additionalData: SubscriptionAdditionalData
    ): NetworkInteractorResult<PaymentsResponse> = subscriptionInteractor.postPayments(
        SubscriptionPaymentRequest(
            subscriptionId = additionalData.subscriptionId,
            paymentMethodType = request.paymentMethodType,
            storedPaymentMethodId = request.storedPaymentMethodId,
            amount = request.amount,
            billingAddressId = additionalData.billingAddressId
        ),
        additionalData.hashedPin
    )

    /**
     * The subscription id is carried over so the caller can tell which subscription the result
     * code belongs to.
     */
    override fun resultData(
        paymentType: SubscriptionPaymentType,
        response: PaymentsResponse,
        additionalData: SubscriptionAdditionalData
    ) = SubscriptionPaymentResultData(response.resultCode, additionalData.subscriptionId)
}

enum class SubscriptionPaymentType { PURCHASE }

/**
 * Parcelable, so the payment's extra data can travel in a Bundle.
 */
@Parcelize
data class SubscriptionAdditionalData(
    override val hashedPin: String,
    val subscriptionId: String,
    val billingAddressId: String?
) : PaymentAdditionalData(), Parcelable

data class SubscriptionPaymentResultData(
    override val resultCode: String?,
    val subscriptionId: String
) : PaymentResultData()

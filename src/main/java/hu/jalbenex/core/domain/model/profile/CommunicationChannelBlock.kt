package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel

/** The preferred-communication-channel row; every channel but e-mail needs a phone number. */
data class CommunicationChannelBlock(
    val preferredCommunicationChannel: CommunicationChannel,
    val phoneNumber: String?,
) : BaseProfileBlockData() {
    fun isPhoneNumberBlank(): Boolean = phoneNumber.isNullOrBlank()
}

package hu.jalbenex.core.data.network.model.customer

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** The channels a customer can be reached on, with the label each shows. */
enum class CommunicationChannel(@StringRes val stringResource: Int) {
    Email(R.string.communication_channel_email),
    SMS(R.string.communication_channel_sms),
    Viber(R.string.communication_channel_viber),
    Whatsapp(R.string.communication_channel_whatsapp),
}

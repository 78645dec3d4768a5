package hu.jalbenex.core.domain.delegate.profile

import androidx.appcompat.app.AlertDialog
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock

/**
 * Shows the preferred communication channel and offers the channels of R.array.channels on click.
 * Every channel but e-mail needs a phone number: without one, onBlankPhone gets the error text.
 */
internal fun communicationChannelDelegate(
    onChannelChanged: (CommunicationChannel) -> Unit,
    onBlankPhone: (Int) -> Unit,
) = adapterDelegate<CommunicationChannelBlock, ProfileBlockObject> {

    itemView.setOnClickListener {
        val channels = context.resources.getStringArray(R.array.channels).map { value ->
            when (value) {
                "whatsapp" -> CommunicationChannel.Whatsapp
                "viber" -> CommunicationChannel.Viber
                "sms" -> CommunicationChannel.SMS
                else -> CommunicationChannel.Email
            }
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.communication_channel_title)
            .setItems(channels.map { getString(it.stringResource) }.toTypedArray()) { _, which ->
                val selectedChannel = channels[which]
                if (selectedChannel != CommunicationChannel.Email && item.isPhoneNumberBlank()) {
                    onBlankPhone(R.string.error_dialog_profile_edit_phone_field_is_empty)
                } else {
                    onChannelChanged(selectedChannel)
                }
            }
            .show()
    }

    bind { diffPayloads ->
        itemView.title = getString(R.string.communication_channel_title)
        itemView.description = getString(item.preferredCommunicationChannel.stringResource)
    }
}

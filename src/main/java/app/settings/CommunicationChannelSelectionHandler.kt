/*
 * Handles a channel picked from the options. A non-email pick made while the item's phone number
 * is blank is rejected through onBlankPhone. Any other pick updates the row text first and then
 * reports the channel.
 */
package app.settings

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock
import hu.jalbenex.core.ui.common.CoreSettingsDropdown

class CommunicationChannelSelectionHandler(
    private val delegate: AdapterDelegate<*>,
    private val onBlankPhone: (Int) -> Unit,
    private val dropdown: CoreSettingsDropdown,
    private val onChannelChanged: (CommunicationChannel) -> Unit,
) : (CommunicationChannel) -> Unit {
    override fun invoke(selectedChannel: CommunicationChannel) {
        // Every channel except e-mail needs a phone number
        if (selectedChannel != CommunicationChannel.Email &&
            (delegate.item as CommunicationChannelBlock).isPhoneNumberBlank()
        ) {
            // Passes an error string resource id, not text. The early return leaves the row text
            // unchanged and skips onChannelChanged.
            onBlankPhone(app.binding.R.string.error_dialog_profile_edit_phone_field_is_empty)
            return
        }

        // The row is updated before the callback runs, so it shows the pick even if the callback
        // triggers a rebind later.
        dropdown.setBottomText(selectedChannel.stringResource)
        onChannelChanged.invoke(selectedChannel)
    }
}

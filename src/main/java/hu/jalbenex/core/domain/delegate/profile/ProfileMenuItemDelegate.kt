package hu.jalbenex.core.domain.delegate.profile

import android.os.Bundle
import hu.jalbenex.core.domain.model.profile.ProfileMenuItem

/**
 * A menu row that opens its screen; onOpen gets the screen's destination id and arguments.
 */
internal fun profileMenuItemDelegate(onOpen: (Int, Bundle?) -> Unit) = adapterDelegate<ProfileMenuItem, ProfileBlockObject> {

    itemView.setOnClickListener { onOpen(item.destination, item.arguments) }

    bind { diffPayloads ->
        itemView.title = getString(item.title)
    }
}

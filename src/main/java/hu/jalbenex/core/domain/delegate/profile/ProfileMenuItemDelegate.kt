package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.ProfileMenuItem

/**
 * A menu row that opens its screen; onOpen gets the screen's destination id.
 */
internal fun profileMenuItemDelegate(onOpen: (Int) -> Unit) = adapterDelegate<ProfileMenuItem, ProfileBlockObject> {

    itemView.setOnClickListener { onOpen(item.destination) }

    bind { diffPayloads ->
        itemView.title = getString(item.title)
    }
}

package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock

internal fun communicationChannelDelegate() = adapterDelegate<CommunicationChannelBlock, ProfileBlockObject> {

    // Nothing is bound here, so the view keeps the state it was created with.
    bind { diffPayloads ->

    }
}

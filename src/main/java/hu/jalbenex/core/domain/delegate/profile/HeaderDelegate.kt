/*
 * Binds the profile header row, showing the app name on each bind.
 */
package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.Header

internal fun headerDelegate() = adapterDelegate<Header, ProfileBlockObject> {

    bind { diffPayloads ->
        itemView.text = getString(R.string.app_name)
    }
}

/*
 * Divider rows carry no data, so binding does nothing.
 */
package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.Divider

internal fun dividerDelegate() = adapterDelegate<Divider, ProfileBlockObject> {

    bind { diffPayloads -> }
}

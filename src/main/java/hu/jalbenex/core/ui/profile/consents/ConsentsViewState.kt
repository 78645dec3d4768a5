/*
 * Consent screen states: Loading until the first successful call, then Ready holding the map.
 */
package hu.jalbenex.core.ui.profile.consents

import hu.jalbenex.core.di.base.CoreViewState

sealed class ConsentsViewState : CoreViewState

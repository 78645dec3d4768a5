/*
 * Sealed base of the promotions screen states, extended by Form and Loading.
 */
package hu.jalbenex.core.ui.consent

import hu.jalbenex.core.di.base.CoreViewState

internal sealed class PromotionsViewState : CoreViewState

/*
 * Sealed root of the redeem details screen states Init, Loading and Ready.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import hu.jalbenex.core.di.base.CoreViewState

internal sealed class BcmRedeemOptionDetailsViewState : CoreViewState

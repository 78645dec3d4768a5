/*
 * Main view state holding a loyalty button color. Equality and hash use only that color, so two
 * instances with the same color compare equal.
 */
package app.main.ui

import hu.jalbenex.core.controller.main.MainViewState as SubscriptionOnboardingState

public class LoyaltyInitState(public val loyaltyButtonColor: Int) : SubscriptionOnboardingState() {
  public override fun equals(other: Any?): Boolean =
    other is LoyaltyInitState && other.loyaltyButtonColor == loyaltyButtonColor

  public override fun hashCode(): Int = loyaltyButtonColor

  public override fun toString(): String = "Init(loyaltyButtonColor=$loyaltyButtonColor)"
}

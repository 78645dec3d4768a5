/*
 * A data object subtype of RewardsViewState that carries no fields.
 */
package hu.jalbenex.core.ui.rewards

data object Init : RewardsViewState()

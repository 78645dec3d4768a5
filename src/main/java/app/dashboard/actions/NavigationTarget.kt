package app.dashboard.actions

import hu.jalbenex.core.di.base.CoreViewState

/**
 * Sealed, so every destination is one of the singletons below.
 */
sealed class NavigationTarget : CoreViewState

/** The dashboard's state before a pending state is applied (ApplyPendingStateSuspendLambda). */
object NavigationTargetA : NavigationTarget()

/** The dashboard's idle state (EnsureIdleStateAction). */
object NavigationTargetC : NavigationTarget()

/** A state that EnsureIdleStateAction leaves as it is. */
object NavigationTargetD : NavigationTarget()

/*
 * Stateless ProfileViewState singleton with no fields, one shared instance.
 */
package hu.jalbenex.core.ui.profile

object Init : ProfileViewState()

/*
 * Singleton view state reported while profile data is being fetched.
 */
package hu.jalbenex.core.ui.profile.profileedit

internal object Loading : ProfileEditViewState()

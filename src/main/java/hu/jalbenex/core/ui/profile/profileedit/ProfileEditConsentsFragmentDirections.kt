/*
 * Non-instantiable holder whose empty companion object defines no navigation actions.
 */
package hu.jalbenex.core.ui.profile.profileedit

class ProfileEditConsentsFragmentDirections private constructor() {
    companion object
}

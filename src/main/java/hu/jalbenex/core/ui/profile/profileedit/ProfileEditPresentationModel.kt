/*
 * Holds the edited profile fields. Both names are read-only, and the other fields can be changed
 * in place.
 */
package hu.jalbenex.core.ui.profile.profileedit

data class ProfileEditPresentationModel(
    val firstName: String?,
    val lastName: String?,
    var dateOfBirthStr: String?,
    var gender: String?,
    var phoneNumber: String?,
    var mailingCode: String?,
    var mailingCity: String?,
)

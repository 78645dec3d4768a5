/*
 * Binds the sign-out profile row: a click opens a confirmation dialog that cannot be dismissed by
 * tapping outside, and each bind sets the title.
 */
package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.SignOut
import hu.jalbenex.core.ui.common.dialog.YesNoDialog

/**
 * Displays a dialog to confirm the sign out.
 */
internal fun signOutDelegate() = adapterDelegate<SignOut, ProfileBlockObject> {

    with(itemView) {
        isEnabled = true
        setOnClickListener {
            supportFragmentManager.tryShowDialog(FRAGMENT_TAG) {
                YesNoDialog.newInstance(
                    message = R.string.profile_sign_out_dialog_title,
                    positiveButtonText = R.string.common_sign_out,
                    negativeButtonText = R.string.common_cancel,
                    cancelOnTouchOutside = false
                )
            }
        }
    }

    bind { diffPayloads ->
        itemView.title = getString(R.string.common_sign_out)

        // Disabling the row while signing out blocks further taps from opening another dialog.
        itemView.isEnabled = !item.isSigningOut
    }
}

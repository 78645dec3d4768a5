/*
 * Binds the biometrics profile row: a click listener set once per holder opens the biometrics
 * credentials dialog through tryShowDialog under FRAGMENT_TAG, and each bind only sets the row
 * title.
 */
package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.Biometrics

/**
 * Displays the dialog containing the settings of the biometric authentication.
 */
internal fun biometricsDelegate() = adapterDelegate<Biometrics, ProfileBlockObject> {

    with(itemView) {
        setOnClickListener {
            supportFragmentManager.tryShowDialog(FRAGMENT_TAG) {
                hu.jalbenex.core.domain.biometrics.BiometricsCredentialsDialog
                    .newInstance(supportFragmentManager)
            }
        }
    }

    bind { diffPayloads ->
        itemView.title = getString(R.string.biometrics_title)
    }
}

package hu.jalbenex.core.domain.model.pap.biometricid

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** Texts of the system biometric prompt, one set per place the prompt is shown. */
enum class BiometricPromptScreenConfiguration(
    @StringRes val titleResource: Int,
    @StringRes val subtitleResource: Int,
    @StringRes val negativeButtonResource: Int,
) {
    /** Unlocking the stored PIN to authorise a payment or change the PIN. */
    INPUT(R.string.biometric_prompt_input_title, R.string.biometric_prompt_input_subtitle, R.string.biometric_prompt_use_pin),

    /** Setting up biometric unlock of the PIN (setup flow, profile). */
    SETUP(R.string.biometric_prompt_setup_title, R.string.biometric_prompt_setup_subtitle, R.string.biometric_prompt_setup_cancel),
}

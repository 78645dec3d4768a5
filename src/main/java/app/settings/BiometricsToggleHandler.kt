package app.settings

import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A tap on the biometrics switch: hands on the state the switch now shows (on = turn biometric
 * unlock on, off = turn it off).
 */
class BiometricsToggleHandler(
    private val onToggled: (Boolean) -> Unit,
    private val biometrics: SwitchMaterial,
) : () -> Unit {
    override fun invoke() = onToggled(biometrics.isChecked)
}

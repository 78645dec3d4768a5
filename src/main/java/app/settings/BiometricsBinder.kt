/*
 * Binds the biometrics settings row each time the adapter binds it. BiometricsSettingDelegate
 * creates it once per view holder, and it reads the current Biometrics item on every call. The
 * switch's label, checked state and click handler are all reset in one pass, so a recycled row
 * shows no state from its previous item.
 */
package app.settings

import com.google.android.material.switchmaterial.SwitchMaterial
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.domain.model.profile.Biometrics
import app.di.factory.StringResources
import mb.onClick

/**
 * Binds the biometrics settings row: label, current state and the toggle listener.
 */
class BiometricsBinder(
    private val biometrics: SwitchMaterial,
    private val delegate: AdapterDelegate<*>,
    private val onToggled: (Boolean) -> Unit,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        // Removes any checked-change listener before isChecked is set below, so setting the state
        // in code does not report a toggle to an earlier listener.
        biometrics.setOnCheckedChangeListener(null)
        biometrics.setText(
            StringResources.getString(
                2132018715,
                delegate.context,
                false
            )
        )
        // The item must be a Biometrics, which BiometricsPredicate checks; any other item type
        // would throw ClassCastException here.
        biometrics.isChecked = (delegate.item as Biometrics).isBiometricsEnabled
        // Taps go through a click handler that is given both the callback and the switch.
        biometrics.onClick(
            BiometricsToggleHandler(onToggled, biometrics)
        )
    }
}

/*
 * Sets up the biometrics row once per view holder by finding its switch and registering a
 * BiometricsBinder, which then reruns with the current item on each bind.
 */
package app.settings

import com.google.android.material.switchmaterial.SwitchMaterial
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate

class BiometricsSettingDelegate(
    private val onToggled: (Boolean) -> Unit,
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(adapter: AdapterDelegate<*>) {
        val biometrics = adapter.findViewById<SwitchMaterial>(app.binding.R.id.biometrics)

        adapter.bind(
            BiometricsBinder(biometrics, adapter, onToggled)
        )
    }
}

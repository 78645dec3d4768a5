package pumpoption

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragment

/**
 * Binds a pump row of the pump list (PumpSelectionInitializer): its number, its fuel, whether it is the
 * chosen one; a free pump's row hands the pump to [listener], a busy one can't be tapped.
 */
class PumpOptionBinder(
    private val name: TextView,
    private val holder: AdapterDelegateViewHolder<*>,
    private val checkBox: CheckBox,
    private val container: ConstraintLayout,
    private val description: TextView,
    private val listener: PumpSelectionFragment.PumpSelectionListener,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val pump = holder.item as Pump
        name.text = name.context.getString(R.string.confirm_pump_number, pump.pumpNumber)
        description.text = pump.fuelType
        checkBox.isChecked = listener.isSelected(pump)
        container.isEnabled = pump.isAvailable
        container.setOnClickListener { if (pump.isAvailable) listener.onPumpSelected(pump) }
    }
}

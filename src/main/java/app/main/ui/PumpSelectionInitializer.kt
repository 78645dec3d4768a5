/*
 * Callback chosen by mode. Mode 0 receives a nav controller and sets the main activity's current
 * screen class from the stored start-destination class name map, doing nothing if the map or name
 * is absent. Other modes bind a pump option row, passing its views and the target as selection
 * listener to the binder.
 */
package app.main.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragment
import pumpoption.PumpOptionBinder
import uiutils.applyStyle

public class PumpSelectionInitializer(private val target: Any, private val mode: Int) :
  (Any?) -> Unit {
  public override fun invoke(item: Any?) {
    if (this.mode == 0) {
      val navController = item as NavController
      val activity = this.target as MainActivity
      val map = activity.fragmentClassNames.value
      if (map != null) {
        val className = map.get(navController.graph.startDestinationId)
        if (className != null) {
          activity.currentClass = Class.forName(className)
        }
      }
    } else {
      val adapterDelegate = item as AdapterDelegate<*>
      val constraintLayout = adapterDelegate.findViewById<ConstraintLayout>(R.id.pump_option_container)
      val textView = adapterDelegate.findViewById<TextView>(R.id.pump_option_name)
      val textView2 = adapterDelegate.findViewById<TextView>(R.id.pump_option_description)
      val checkBox = adapterDelegate.findViewById<CheckBox>(R.id.pump_option_checkbox)
      // The container style is applied once when the view holder is set up, before the per-item
      // bind callback is registered.
      constraintLayout.applyStyle()
      adapterDelegate.bind(
        PumpOptionBinder(
          textView,
          adapterDelegate,
          checkBox,
          constraintLayout,
          textView2,
          this.target as PumpSelectionFragment.PumpSelectionListener
        )
      )
    }
  }
}

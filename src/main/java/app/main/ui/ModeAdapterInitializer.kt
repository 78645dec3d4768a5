/*
 * Callback whose behavior depends on mode. With mode 0 the target is the main activity and the
 * argument a map from destination id to class name, used to set the current screen class from the
 * active graph's start destination; any other mode binds the billing country label.
 */
package app.main.ui

import adapters.AdapterDelegate
import android.widget.TextView
import billing.BillingCountryAdapter
import app.dashboard.items.BillingCountryBinder
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity

public class ModeAdapterInitializer(private val target: Any, private val mode: Int) :
  (Any?) -> Unit {
  public override fun invoke(it: Any?) {
    if (this.mode == 0) {
      val map = it as HashMap<Int, String>
      val mainActivity = this.target as MainActivity
      val navController = mainActivity.currentNavController?.value
      if (navController != null) {
        val className = map.get(navController.graph.startDestinationId)
        if (className != null) {
          // Class.forName throws if the stored name is not a loadable class.
          mainActivity.currentClass = Class.forName(className)
        }
      }
    } else {
      val adapterDelegate = it as AdapterDelegate<*>
      val textView = adapterDelegate.findViewById<TextView>(R.id.billing_country_label)
      adapterDelegate.bind(
        BillingCountryBinder(
          textView,
          adapterDelegate,
          this.target as BillingCountryAdapter.CountryClickListener
        )
      )
    }
  }
}

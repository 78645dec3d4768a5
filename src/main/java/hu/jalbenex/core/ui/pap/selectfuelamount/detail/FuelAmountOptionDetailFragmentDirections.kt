/*
 * Builds the navigation action that reopens the fuel-amount option detail destination with new
 * data. The companion factory wraps the data in ActionFuelAmountOptionDetailToSelf. Its actionId
 * names the self action. Its arguments getter packs the data into a fresh Bundle under the key
 * "data" each time it is read.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import java.io.Serializable

class FuelAmountOptionDetailFragmentDirections private constructor() {
  data class ActionFuelAmountOptionDetailToSelf(
    val `data`: FuelAmountOptionDetailData
  ) : NavDirections {
    override val actionId: Int = R.id.action_fuel_amount_option_detail_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check picks the Bundle method at run time. If FuelAmountOptionDetailData
        // implements neither interface, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FuelAmountOptionDetailData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(FuelAmountOptionDetailData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionFuelAmountOptionDetailToSelf(`data`: FuelAmountOptionDetailData): NavDirections =
        ActionFuelAmountOptionDetailToSelf(`data`)
  }
}

package hu.jalbenex.core.ui.common.decoration

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.dashboard.items.FuelPriceBinder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.FuelPriceItem
import hu.jalbenex.core.domain.model.ServiceItem
import hu.jalbenex.core.domain.model.StationInfoContacts
import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import hu.jalbenex.core.ui.profile.promotions.partneroffers.ProfilePartnerOffersFragment
import hu.jalbenex.core.util.Listable
import timber.log.Timber

/**
 * The list adapters of the station details' tabs; an instance makes the fragment of its [kind]
 * (18: the profile promotions' partner offers tab).
 */
class AdapterProvider(private val kind: Int) : () -> Fragment {

    override fun invoke(): Fragment = when (kind) {
        18 -> ProfilePartnerOffersFragment()
        else -> throw IllegalArgumentException("No fragment of kind $kind")
    }

    /** A list of [Listable] items, each shown by the delegate of its type. */
    class ListableAdapter(vararg delegates: AdapterDelegate<List<Listable>>) : ListDelegationAdapter<List<Listable>>(*delegates) {
        fun swapData(data: List<Listable>) {
            items = data
        }
    }

    companion object {
        /** The fuels a station sells, with their icons and prices. */
        fun stationFuelPriceDetailsAdapter() = ListableAdapter(
            adapterDelegate<FuelPriceItem, Listable>(R.layout.item_station_fuel_price) {
                bind(FuelPriceBinder(findViewById(R.id.fuelName), this, findViewById(R.id.priceText), findViewById(R.id.fuelIcon)))
            }
        )

        /** A station's opening hours and contacts. */
        fun stationInfoAdapter() = ListableAdapter(
            adapterDelegate<StationInfoWorkingTime, Listable>(R.layout.item_station_working_time) {
                bind {
                    findViewById<TextView>(R.id.weekDayText).text = item.weekDayText
                    findViewById<TextView>(R.id.saturdayText).text = item.saturdayText
                    findViewById<TextView>(R.id.sundayText).text = item.sundayText
                }
            },
            adapterDelegate<StationInfoContacts, Listable>(R.layout.item_station_contacts) {
                // As StationContactsBinder: a phone number dials, the e-mail address opens a mail to it.
                findViewById<TextView>(R.id.tv_contact_phone).opens { Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")) }
                findViewById<TextView>(R.id.tv_contact_intl_phone).opens { Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")) }
                findViewById<TextView>(R.id.tv_contact_email).opens { Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it, null)) }
                bind {
                    findViewById<TextView>(R.id.tv_company_name).text = item.companyName
                    findViewById<TextView>(R.id.tv_address).text = listOfNotNull(item.address, item.city).joinToString(", ")
                    showIfGiven(findViewById(R.id.tv_contact_phone), item.phoneNumber)
                    showIfGiven(findViewById(R.id.tv_contact_intl_phone), item.internationalPhoneNumber)
                    showIfGiven(findViewById(R.id.tv_contact_email), item.email)
                }
            }
        )

        /** The services a station offers. */
        fun stationServicesAdapter() = ListableAdapter(
            adapterDelegate<ServiceItem, Listable>(R.layout.item_station_service) {
                bind {
                    findViewById<ImageView>(R.id.serviceIcon).setImageResource(item.icon)
                    findViewById<TextView>(R.id.serviceText).text = item.description
                }
            }
        )

        /** A tap starts the intent made for the view's text (none that handles it: logged). */
        private fun TextView.opens(intentFor: (String) -> Intent) = setOnClickListener {
            try {
                context.startActivity(intentFor(text.toString()))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }

        /** A contact shows only when it is given and not the "-" placeholder. */
        private fun showIfGiven(view: TextView, value: String?) {
            view.isVisible = value != null && value != "-"
            view.text = value
        }
    }
}

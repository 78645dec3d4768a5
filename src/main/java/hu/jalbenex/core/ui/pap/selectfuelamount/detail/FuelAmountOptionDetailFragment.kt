/*
 * Fills the title and message from the FuelAmountOptionDetailData passed as "data". When that data
 * links another option, it shows otherText, and a tap opens this same screen again with the linked
 * option.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelAmountOptionDetailBinding

/** What a fuelling option means (argument "data"): its title and explanation; a link opens the other option's. */
@AndroidEntryPoint
class FuelAmountOptionDetailFragment :
    Hilt_FuelAmountOptionDetailFragment<FragmentFuelAmountOptionDetailBinding>(::bindFuelAmountOptionDetail) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fuel_amount_option_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is filled and no link is set up.
        val binding = binding ?: return
        // A missing or wrongly typed "data" argument makes !! throw.
        val data = BundleCompat.getParcelable(requireArguments(), "data", FuelAmountOptionDetailData::class.java)!!
        binding.titleText.text = data.title
        binding.messageText.text = data.description
        // Without a linked option, otherText keeps the layout's visibility and gets no click
        // listener.
        val other = data.other ?: return
        view.findViewById<View>(R.id.otherText).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The chain ends once an option has no other. From the options screen,
                // first.copy(other = second) links a second option whose other is null, so the
                // link appears only once.
                findNavController().navigate(FuelAmountOptionDetailFragmentDirections.ActionFuelAmountOptionDetailToSelf(other))
            }
        }
    }
}

private fun bindFuelAmountOptionDetail(view: View) = FragmentFuelAmountOptionDetailBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
)

package hu.jalbenex.core.ui.pap.selectfuelamount.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelAmountOptionDetailBinding

/** What a fuelling option means (argument "data"): its title and explanation. */
@AndroidEntryPoint
class FuelAmountOptionDetailFragment :
    Hilt_FuelAmountOptionDetailFragment<FragmentFuelAmountOptionDetailBinding>(::bindFuelAmountOptionDetail) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fuel_amount_option_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val data = BundleCompat.getParcelable(requireArguments(), "data", FuelAmountOptionDetailData::class.java)!!
        binding.titleText.text = data.title
        binding.messageText.text = data.description
    }
}

private fun bindFuelAmountOptionDetail(view: View) = FragmentFuelAmountOptionDetailBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
)

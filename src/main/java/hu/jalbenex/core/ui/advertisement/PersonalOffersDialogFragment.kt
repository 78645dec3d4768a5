/*
 * Lists the member's latest coupons in a dialog. show puts the CouponData into the arguments under
 * KEY_COUPON_DATA, and onViewCreated reads it back and feeds latestCoupons to a delegation adapter
 * whose only delegate renders BenefitResponse tiles. The button's behaviour lives in
 * PersonalOffersClickListener, and the layout is mapped to its binding by bindPersonalOffers.
 */
package hu.jalbenex.core.ui.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.PersonalOffersClickListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.databinding.FragmentPersonalOffersDialogBinding
import hu.jalbenex.core.domain.model.dashboard.CouponData

/**
 * The personal offers modal: the member's latest coupons made for them; its button opens the rewards tab on the
 * coupons (PersonalOffersClickListener).
 */
@AndroidEntryPoint
class PersonalOffersDialogFragment :
    Hilt_PersonalOffersDialogFragment<FragmentPersonalOffersDialogBinding>(::bindPersonalOffers) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personal_offers_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there are no views to fill, so setup stops.
        val binding = binding ?: return
        // A missing argument or a value of another type makes the cast throw.
        val coupons = (requireArguments().getSerializable(KEY_COUPON_DATA) as CouponData).latestCoupons
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is typed on Any, but couponDelegate handles only BenefitResponse, so
        // latestCoupons is expected to hold only those.
        binding.recyclerView.adapter = ListDelegationAdapter<List<Any>>(couponDelegate()).apply { items = coupons }
        binding.button.setOnClickListener(PersonalOffersClickListener(this))
    }

    /** A coupon: its title and description. */
    private fun couponDelegate() = adapterDelegate<BenefitResponse, Any>(R.layout.item_dashboard_tile_entry) {
        // The views are looked up once per view holder, not on every bind.
        val titleView = findViewById<TextView>(R.id.entry_title)
        val textView = findViewById<TextView>(R.id.entry_text)
        bind {
            titleView.text = item.title
            textView.text = item.description
            // Both branches set visibility, because a recycled holder may still be hidden from an
            // earlier coupon that had no description.
            textView.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Shared by show, which writes the argument, and onViewCreated, which reads it back.
         */
        private const val KEY_COUPON_DATA = "couponData"

        /** Shows the modal with [coupons] over [fragment]'s screen (the activity's, so that opening another tab can close it). */
        fun show(fragment: Fragment, coupons: CouponData) {
            // The dialog is added to the activity's fragment manager, not the fragment's own,
            // under a fixed tag.
            PersonalOffersDialogFragment().apply { arguments = bundleOf(KEY_COUPON_DATA to coupons) }
                .show(fragment.requireActivity().supportFragmentManager, "PersonalOffersDialogFragment")
        }
    }
}

/**
 * Ids are passed in the binding constructor's order, and the root must be a ViewGroup.
 */
private fun bindPersonalOffers(view: View) = FragmentPersonalOffersDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.button),
    view.findViewById(R.id.remote_text),
    view.findViewById<ImageView>(R.id.image_view),
    view.findViewById<RecyclerView>(R.id.recycler_view),
)

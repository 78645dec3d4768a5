/*
 * Lists the member's subscriptions in a RecyclerView and opens a subscription's detail when its
 * row is tapped. Each view creation starts a load. render toggles the full-screen loading overlay
 * and hands the list of a DataReady state to the adapter, and a LoadingError event shows a long
 * toast.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMySubscriptionsBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import android.widget.Toast

/** The member's subscriptions (profile menu); a row opens the subscription's detail. */
@AndroidEntryPoint
class MySubscriptionsFragment :
    Hilt_MySubscriptionsFragment<MySubscriptionViewState, FragmentMySubscriptionsBinding>(::bindMySubscriptions) {

    override val viewModel: MySubscriptionViewModel by viewModels()

    /**
     * The adapter is created once per fragment instance, not per view, and is attached to each new
     * RecyclerView; the tapped item becomes the navigation argument.
     */
    private val adapter = SubscriptionRowsAdapter {
        findNavController().navigate(MySubscriptionsFragmentDirections.ActionMySubscriptionsToSubscriptionDetail(it))
    }

    override fun getLayoutRes(): Int = R.layout.fragment_my_subscriptions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MySubscriptionsFragment.adapter
        }
        // Unlike the details screen, this load runs on every view creation, including after
        // recreation, so the list is fetched again each time.
        viewModel.loadSubscriptions()
    }

    override fun render(state: MySubscriptionViewState) {
        binding?.loadingFullScreen?.root?.visibility = if (state is Loading) View.VISIBLE else View.GONE
        // Other states leave the adapter's items as they were, so the last list stays under the
        // overlay while loading.
        if (state is DataReady) adapter.items = state.subscriptions
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            MySubscriptionViewModel.LoadingError ->
                Toast.makeText(requireContext(), R.string.subscriptions_load_error, Toast.LENGTH_LONG).show()
            else -> super.onEvent(event)
        }
    }
}

private fun bindMySubscriptions(view: View) = FragmentMySubscriptionsBinding(
    view as ConstraintLayout,
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.recyclerView),
)

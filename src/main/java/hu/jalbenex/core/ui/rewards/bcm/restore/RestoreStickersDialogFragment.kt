/*
 * A confirm dialog for giving a coupon back in return for its stickers. The confirm button passes
 * the coupon number from the navigation arguments to the view model, and render disables the
 * button while Loading. onEvent turns the result into navigation: success replaces the rewards
 * screen with a new one, and failure opens the error screen carrying a restore-failed code.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRestoreStickersDialogBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.ui.errorhandling.ErrorType

/**
 * Asks whether to give back a coupon redeemed for stickers; confirming returns its stickers to the
 * collection and reopens the rewards, a coupon that can't be given back opens the error screen.
 */
@AndroidEntryPoint
class RestoreStickersDialogFragment :
    Hilt_RestoreStickersDialogFragment<RestoreStickersDialogViewState, FragmentRestoreStickersDialogBinding>(::bindRestoreStickers) {

    override val viewModel: RestoreStickersDialogViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_restore_stickers_dialog

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener {
            // The arguments are read at tap time. requireArguments throws if the dialog was opened
            // without them.
            viewModel.restoreCouponToStickers(RestoreStickersDialogFragmentArgs.fromBundle(requireArguments()).couponNumber)
        }
    }

    override fun render(state: RestoreStickersDialogViewState) {
        // Every state except Loading enables the button, so a failed attempt can be confirmed
        // again.
        binding?.confirmButton?.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // popUpTo with inclusive pops the existing rewards entry and everything above it, this
            // dialog included, before a new rewards screen is pushed. Back therefore skips the old
            // one, and the new fragment gets its own view model, which loads on creation.
            RestoreStickersDialogViewModel.RestoreSuccess -> findNavController().navigate(
                R.id.rewardsFragment, null, navOptions { popUpTo(R.id.rewardsFragment) { inclusive = true } }
            )
            // RESTORE_FAILED travels to the error screen inside ErrorType.RestoreStickersError.
            RestoreStickersDialogViewModel.RestoreFail -> findNavController().navigate(
                RestoreStickersDialogFragmentDirections.actionRestoreStickersToError(ErrorType.RestoreStickersError(RESTORE_FAILED))
            )
            else -> super.onEvent(event)
        }
    }

    private companion object {
        const val RESTORE_FAILED = "RESTORE_STICKERS_FAILED"
    }
}

/**
 * The dialog's views go in the binding's constructor order. The root must be a ConstraintLayout,
 * or the cast throws.
 */
private fun bindRestoreStickers(view: View) = FragmentRestoreStickersDialogBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById<ImageView>(R.id.iconImage),
    view.findViewById<ViewGroup>(R.id.contentContainer),
    view.findViewById(R.id.confirmButton),
)

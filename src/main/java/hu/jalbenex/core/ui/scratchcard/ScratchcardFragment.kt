/*
 * Runs the scratch card game on screen from ScratchcardViewModel's states. A touch on the scratch
 * layer feeds the particle view and locks the scroll view until the finger lifts. Once the layer
 * reports itself revealed, the view model asks the backend for the result. render switches between
 * the loading screen, the card to scratch, and the revealed prize or an error toast by the state's
 * type. The close button pops the back stack.
 */
package hu.jalbenex.core.ui.scratchcard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentScratchcardBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding

/**
 * The scratch card game: the member scratches the cover away (the page stops scrolling meanwhile);
 * once half of it is gone the card shows what it hid, a prize coupon or none.
 */
@AndroidEntryPoint
class ScratchcardFragment : Hilt_ScratchcardFragment<ScratchcardViewState, FragmentScratchcardBinding>(::bindScratchcard) {

    override val viewModel: ScratchcardViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_scratchcard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no listeners are wired up.
        val binding = binding ?: return
        binding.scratchLayer.onScratch = { x, y -> binding.particleView.emit(x, y) }
        binding.scratchLayer.onRevealed = { viewModel.scratch() }
        // The scroll view is locked on down and move and unlocked only on up or cancel, so a
        // stroke across the card scratches instead of scrolling. Returning false leaves the event
        // to the scratch layer itself.
        binding.scratchLayer.setOnTouchListener { _, event ->
            binding.scrollView.scrollable = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            false
        }
        binding.button.setOnClickListener { close() }
    }

    override fun render(state: ScratchcardViewState) {
        val binding = binding ?: return
        binding.loading.root.isVisible = state is ScratchcardLoading
        // Ready and Revealed both carry the card, so the title stays through the reveal. For
        // Loading and Error the title is cleared to null.
        val card = (state as? ScratchcardReady)?.scratchCard ?: (state as? ScratchcardRevealed)?.scratchCard
        binding.titleText.text = card?.title
        binding.scratchLayer.isVisible = state is ScratchcardReady
        binding.hintText.isVisible = state is ScratchcardReady
        // The close button appears only once the game is over, that is for Revealed or Error.
        binding.button.isVisible = state !is ScratchcardLoading && state !is ScratchcardReady
        if (state is ScratchcardRevealed) {
            // A result with no prize title shows the no-prize text instead.
            binding.priceText.text = state.result.prizeTitle ?: getString(R.string.scratchcard_no_prize)
            binding.messageText.text = state.result.message
            binding.winAnimation.isVisible = state.result.won
        }
        // The toast is shown again on each render of the Error state.
        if (state is ScratchcardError) {
            binding.toast.show(R.string.error_general, null, null)
        }
    }

    /** Leaves the game. */
    fun close() {
        findNavController().popBackStack()
    }
}

private fun bindScratchcard(view: View) = FragmentScratchcardBinding(
    view as FrameLayout, view.findViewById(R.id.winAnimation), view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingFullScreen)), view.findViewById(R.id.titleText),
    view.findViewById(R.id.particleAnimation), view.findViewById(R.id.priceText), view.findViewById(R.id.particleView),
    view.findViewById(R.id.cardImage), view.findViewById(R.id.messageText), view.findViewById(R.id.scratchLayer),
    view.findViewById(R.id.scrollView), view.findViewById(R.id.coverImage), view.findViewById(R.id.button),
    view.findViewById(R.id.footerText), view.findViewById(R.id.hintText),
)

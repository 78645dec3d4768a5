/*
 * A rating dialog for one shopping. The rate slider passes the chosen rating to selectRating, and
 * a ShowingRateAnswers state brings the choice whose answers are listed as check boxes. render
 * switches between the rate and thank-you layouts, and it shows the answers, note field and submit
 * button only while answers are showing. submit sends the ids of the ticked boxes with the note
 * and moves to the thank-you state itself. A fresh dialog loads the metadata once, and a load
 * error shows a toast.
 */
package hu.jalbenex.core.ui.ratemyshopping

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.di.ratemyshopping.DialogDismissClickListener
import app.di.ratemyshopping.RateMyShoppingScrollListener
import app.di.ratemyshopping.RateMyShoppingTouchListener
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSChoiceData
import hu.jalbenex.core.databinding.FragmentRateMyShoppingDialogBinding
import hu.jalbenex.core.databinding.RateMyShoppingDialogRateBinding
import hu.jalbenex.core.databinding.RateMyShoppingDialogThankYouBinding
import hu.jalbenex.core.di.base.UIEvent
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * Rate a shopping (the transactionId argument): a rating on the 1 to 10 scale, then the answers
 * asked for that rating and a note, then a thank-you.
 */
@OptIn(DelicateCoroutinesApi::class)
@AndroidEntryPoint
class RateMyShoppingDialogFragment :
    Hilt_RateMyShoppingDialogFragment<RateMyShoppingDialogViewState, FragmentRateMyShoppingDialogBinding>(::bindRateMyShoppingDialog) {

    override val viewModel: RateMyShoppingDialogViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_rate_my_shopping_dialog

    /** The choice whose answers are shown. */
    private var choiceData: RMSChoiceData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rateBinding.rateSlider.onRateSelected = viewModel::selectRating
        binding.rateBinding.scrollView.setOnScrollChangeListener(RateMyShoppingScrollListener(this))
        binding.rateBinding.scrollView.setOnTouchListener(RateMyShoppingTouchListener(this))
        binding.rateBinding.submitButton.setOnClickListener { submit() }
        binding.thankYouBinding.closeButton.setOnClickListener(DialogDismissClickListener(this))
        // Only a fresh dialog loads the metadata; after recreation the view model already holds
        // its state.
        if (savedInstanceState == null) {
            viewModel.loadMetadata()
        }
    }

    override fun render(state: RateMyShoppingDialogViewState) {
        val binding = binding ?: return
        binding.rateBinding.root.isVisible = state !is ThankYouPage
        binding.thankYouBinding.root.isVisible = state is ThankYouPage
        val answersShown = state is ShowingRateAnswers
        binding.rateBinding.tagsContainer.isVisible = answersShown
        binding.rateBinding.editText.isVisible = answersShown
        binding.rateBinding.submitButton.isVisible = answersShown
        when (state) {
            is ShowingRateAnswers -> showAnswers(binding.rateBinding, state.choiceData)
            is ThankYouPage -> binding.thankYouBinding.messageText.text = state.message
            else -> binding.rateBinding.titleText.setText(R.string.rate_my_shopping_title)
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            MetadataLoadError -> Toast.makeText(requireContext(), R.string.error_general, Toast.LENGTH_LONG).show()
            else -> super.onEvent(event)
        }
    }

    private fun showAnswers(rate: RateMyShoppingDialogRateBinding, choice: RMSChoiceData) {
        // Choices are compared by identity: the same object rendered again keeps the existing
        // boxes, while a new choice object rebuilds them even if its content is equal.
        if (choice === choiceData) return
        choiceData = choice
        rate.titleText.text = choice.title
        rate.tagsContainer.removeAllViews()
        choice.answers.forEach { answer ->
            rate.tagsContainer.addView(CheckBox(requireContext()).apply {
                text = answer.text
                // The answer's id is kept as the box's tag, and submit casts it back to Int, so
                // each answer id must be an Int.
                tag = answer.id
            })
        }
        if (viewModel.isAutoScrollEnabled) {
            // Posted so the scroll runs after the new boxes are laid out; scrolling at once would
            // use the old content height.
            rate.scrollView.post { rate.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /** Sends the ticked answers' ids and the note, then thanks the customer. */
    private fun submit() {
        val binding = binding ?: return
        val choice = choiceData ?: return
        val tags = binding.rateBinding.tagsContainer
        val answers = ArrayList<Int>()
        // The boxes are walked in display order: with boxes for answers 3, 5 and 8 and the first
        // and last ticked, answers becomes [3, 8].
        for (index in 0 until tags.childCount) {
            val answer = tags.getChildAt(index) as CheckBox
            if (answer.isChecked) answers.add(answer.tag as Int)
        }
        viewModel.sendAnswers(answers, binding.rateBinding.editText.text.toString())
        // The state moves to the thank-you page straight after sendAnswers is called, with the
        // current choice's message.
        viewModel.setState(ThankYouPage(choice.thankYouMessage))
    }
}

/**
 * Builds the nested bindings by hand: the rate and thank-you sections are found by id, and each
 * section is then searched for its own views, so an id such as titleText is looked up only within
 * its section.
 */
private fun bindRateMyShoppingDialog(view: View): FragmentRateMyShoppingDialogBinding {
    val rate = view.findViewById<View>(R.id.rateLayout)
    val thankYou = view.findViewById<View>(R.id.thankYouLayout)
    return FragmentRateMyShoppingDialogBinding(
        view as LinearLayout,
        view.findViewById<ImageView>(R.id.iconImage),
        RateMyShoppingDialogRateBinding(
            rate as androidx.constraintlayout.widget.ConstraintLayout,
            rate.findViewById(R.id.editText),
            rate.findViewById(R.id.tagsContainer),
            rate.findViewById<NestedScrollView>(R.id.scrollView),
            rate.findViewById(R.id.rateSlider),
            rate.findViewById(R.id.contentLayout),
            rate.findViewById(R.id.titleText),
            rate.findViewById(R.id.submitButton),
        ),
        RateMyShoppingDialogThankYouBinding(
            thankYou as androidx.constraintlayout.widget.ConstraintLayout,
            thankYou.findViewById(R.id.closeButton),
            thankYou.findViewById(R.id.messageText),
        ),
        view.findViewById(R.id.contentContainer),
        view.findViewById(R.id.divider),
    )
}

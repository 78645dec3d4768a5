/*
 * Shows the greeting after sign-up from SignupSuccessViewModel's state and moves on along the
 * signup-success-to-promotions action. While the account loads, the continue button stays
 * disabled. Once Ready, the title uses the first name when there is one and the description names
 * the e-mail.
 */
package hu.jalbenex.core.ui.signup.success

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSignupSuccessBinding

/** The account is created: the new member is greeted and goes on to the consents. */
@AndroidEntryPoint
class SignupSuccessFragment :
    Hilt_SignupSuccessFragment<SignupSuccessViewState, FragmentSignupSuccessBinding>(::bindSignupSuccess) {

    override val viewModel: SignupSuccessViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_signup_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set even while loading; render's disabled state is what keeps it from
        // firing early.
        binding?.continueButton?.setOnClickListener {
            findNavController().navigate(R.id.action_signupSuccess_to_promotions)
        }
    }

    override fun render(state: SignupSuccessViewState) {
        val binding = binding ?: return
        binding.continueButton.isEnabled = state is SignupSuccessReady
        if (state is SignupSuccessReady) {
            // A null, empty or blank first name falls back to the anonymous title, so a failed
            // load still greets the member.
            binding.titleText.text = if (state.firstName.isNullOrBlank()) {
                getString(R.string.signup_success_title_anonymous)
            } else {
                getString(R.string.signup_success_title, state.firstName)
            }
            // A missing e-mail is formatted in as an empty string.
            binding.descriptionText.text = getString(R.string.signup_success_description, state.email.orEmpty())
        }
    }
}

private fun bindSignupSuccess(view: View) = FragmentSignupSuccessBinding(
    view as LinearLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.continueButton),
)

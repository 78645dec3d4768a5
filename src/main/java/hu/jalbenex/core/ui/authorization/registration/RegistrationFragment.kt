/*
 * Shows one registration form in two modes, chosen by the registrationMode argument. A Social mode
 * hides the e-mail and password group, prefills names from the provider and submits through
 * registerSocial; any other mode submits everything through register. The view model's states
 * drive the form: loading disables submit and runs the loading view, and the first accepted phone
 * prefix is offered once the list arrives. Errors come back as ShowError toasts, and success comes
 * back as Registered, which opens the sign-up success screen.
 */
package hu.jalbenex.core.ui.authorization.registration

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.databinding.RegistrationNameFieldsBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * Register with e-mail: first and last name, e-mail, password and a phone number whose prefix the
 * backend offers; or finish an identity provider's sign-up (Social) with names and phone number.
 * Then the sign-up success screen.
 */
@AndroidEntryPoint
class RegistrationFragment :
    Hilt_RegistrationFragment<RegistrationViewState, FragmentRegistrationBinding>(::bindRegistration) {

    override val viewModel: RegistrationViewModel by viewModels()

    /**
     * Binding of the included name fields, built separately in onViewCreated and dropped in
     * onDestroyView.
     */
    private var nameFields: RegistrationNameFieldsBinding? = null

    override fun getLayoutRes(): Int = R.layout.fragment_registration

    override fun onDestroyView() {
        // Cleared before super so the reference does not outlive the destroyed views.
        nameFields = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val names = RegistrationNameFieldsBinding(
            view.findViewById(R.id.nameFieldsInclude), view.findViewById(R.id.firstNameField), view.findViewById(R.id.lastNameField)
        )
        nameFields = names
        // A missing or non-Social argument gives null here, which selects the e-mail mode below;
        // the key matches what the method selector puts in its bundle.
        val social = requireArguments().getParcelable<RegistrationMode>("registrationMode") as? Social
        if (social != null) {
            // The identity provider gave the e-mail and signs the user in: no e-mail or password here.
            binding.emailGroup.visibility = View.GONE
            // Names are prefilled only on first creation, so restored edits are not overwritten.
            if (savedInstanceState == null) {
                social.registerUserData?.firstName?.let { names.firstNameField.setText(it) }
                social.registerUserData?.lastName?.let { names.lastNameField.setText(it) }
            }
            binding.submitButton.setOnClickListener {
                viewModel.registerSocial(
                    social,
                    names.firstNameField.text.toString(),
                    names.lastNameField.text.toString(),
                    binding.codeInput.text.toString().trim(),
                    binding.phoneInput.text.toString(),
                    binding.termsCheckBox.isChecked,
                )
            }
            // Returning keeps the e-mail mode's click listener from replacing the Social one.
            return
        }
        binding.submitButton.setOnClickListener {
            // The prefix is trimmed here and the phone number later by the view model; e-mail and
            // password are passed as typed and checked there.
            viewModel.register(
                names.firstNameField.text.toString(),
                names.lastNameField.text.toString(),
                binding.emailInput.text.toString(),
                binding.passwordInput.text.toString(),
                binding.codeInput.text.toString().trim(),
                binding.phoneInput.text.toString(),
                binding.termsCheckBox.isChecked,
            )
        }
    }

    override fun render(state: RegistrationViewState) {
        val binding = binding ?: return
        binding.submitButton.isEnabled = state !is RegistrationLoading
        if (state is RegistrationLoading) {
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView.startLoading()
        } else {
            binding.loadingView.stopLoading()
            binding.loadingView.visibility = View.GONE
        }
        // The first prefix is filled in only while the field is empty: with ["+36", "+43"] an
        // empty field becomes "+36", a typed prefix is kept, and the initial empty list fills
        // nothing.
        if (state is RegistrationForm && binding.codeInput.text.isNullOrEmpty()) {
            state.phonePrefixes.firstOrNull()?.let { binding.codeInput.setText(it) }
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is RegistrationViewModel.ShowError -> binding?.toast?.show(event.messageRes, null, null)
            RegistrationViewModel.Registered -> findNavController().navigate(R.id.action_registration_to_signupSuccess)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Argument order follows the binding constructor; the root must be a ConstraintLayout.
 */
private fun bindRegistration(view: View) = FragmentRegistrationBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.termsCheckBox),
    view.findViewById(R.id.termsText),
    view.findViewById(R.id.newsletterCheckBox),
    view.findViewById(R.id.newsletterText),
    view.findViewById(R.id.emailInput),
    view.findViewById(R.id.submitButton),
    view.findViewById(R.id.passwordInput),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.loadingView),
    view.findViewById(R.id.phoneInput),
    view.findViewById(R.id.emailGroup),
    view.findViewById(R.id.nameInput),
    view.findViewById(R.id.phoneGroup),
    view.findViewById(R.id.codeInput),
)

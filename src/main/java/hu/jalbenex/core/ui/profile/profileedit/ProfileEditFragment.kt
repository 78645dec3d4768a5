package hu.jalbenex.core.ui.profile.profileedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent

/**
 * Edit personal data, from the profile menu: name, date of birth (yyyy-MM-dd), gender, phone number
 * and mailing code; Next keeps them once the phone number has a valid prefix.
 */
class ProfileEditFragment : Fragment() {

    // The view model comes from the activity's (Hilt's) factory.
    private val viewModel: ProfileEditViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    private var binding: ProfileEditFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ProfileEditFragmentBinding(view).also { binding = it }
        binding.button.setOnClickListener {
            viewModel.save(
                ProfileEditPresentationModel(
                    firstName = binding.editText.text?.toString()?.trim(),
                    lastName = binding.editText2.text?.toString()?.trim(),
                    dateOfBirthStr = binding.editText3.text?.toString()?.ifBlank { null },
                    gender = binding.editText4.text?.toString()?.ifBlank { null },
                    phoneNumber = binding.editText5.text?.toString()?.trim(),
                    mailingCode = binding.editText6.text?.toString(),
                    mailingCity = null,
                )
            )
        }
        // Recreated, the fields get back what the customer typed: the load they were filled from is not filled in again.
        if (savedInstanceState != null) binding.editText.tag = viewModel.viewState
        CoreViewModel.observe(viewLifecycleOwner, viewModel, ::render, ::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun render(state: ProfileEditViewState) {
        val binding = binding ?: return
        binding.button.isEnabled = state is Ready
        if (state is Ready && binding.editText.tag != state) {
            // Filled once per load, so what the customer types stays.
            binding.editText.tag = state
            val customer = state.data.customer
            binding.editText.setText(customer.firstName)
            binding.editText2.setText(customer.lastName)
            binding.editText3.setText(customer.dateOfBirthStr)
            binding.editText4.setText(customer.gender)
            binding.editText5.setText(customer.phoneNumber)
            binding.editText6.setText(customer.mailingCode)
        }
    }

    private fun onEvent(event: UIEvent) {
        when (event) {
            ProfileEditViewModel.ProfileSaved -> findNavController().popBackStack()
            ProfileEditViewModel.PhoneNumberPrefixError -> binding?.toast?.show(R.string.profile_edit_phone_prefix_error, null, null)
            ProfileEditViewModel.LoadProfileError, ProfileEditViewModel.SaveProfileError ->
                binding?.toast2?.show(R.string.error_unknown, null, null)
        }
    }
}

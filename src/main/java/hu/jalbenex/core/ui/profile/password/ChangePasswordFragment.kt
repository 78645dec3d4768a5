/*
 * Shows the change-password form. A tap on save hides the earlier error and passes the three
 * fields to ChangePasswordViewModel. render disables the button during Loading. onEvent shows a
 * ShowError's message, returns on PasswordChanged, and hands other events to the base class.
 */
package hu.jalbenex.core.ui.profile.password

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentChangePasswordBinding
import hu.jalbenex.core.di.base.UIEvent

/** Change password, opened from the profile menu; on success it goes back to the menu. */
@AndroidEntryPoint
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment<ChangePasswordViewState, FragmentChangePasswordBinding>(::bindChangePassword) {

    override val viewModel: ChangePasswordViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_change_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no click listener is set.
        val binding = binding ?: return
        binding.saveButton.setOnClickListener {
            // Cleared first, so an old message does not remain while the new check or request
            // runs.
            binding.errorText.visibility = View.GONE
            // Current, new and repeated password, in that order, untrimmed; every check happens in
            // the view model.
            viewModel.changePassword(
                binding.currentPasswordInput.text.toString(),
                binding.newPasswordInput.text.toString(),
                binding.newPasswordAgainInput.text.toString(),
            )
        }
    }

    override fun render(state: ChangePasswordViewState) {
        // Disabled while a request runs, so a second tap cannot send another.
        binding?.saveButton?.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is ChangePasswordViewModel.ShowError -> binding?.errorText?.apply {
                setText(event.messageRes)
                visibility = View.VISIBLE
            }
            ChangePasswordViewModel.PasswordChanged -> findNavController().popBackStack()
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root view must be a ScrollView; the views are passed in the binding constructor's order.
 */
private fun bindChangePassword(view: View) = FragmentChangePasswordBinding(
    view as ScrollView,
    view.findViewById(R.id.currentPasswordInput),
    view.findViewById(R.id.newPasswordInput),
    view.findViewById(R.id.newPasswordAgainInput),
    view.findViewById(R.id.errorText),
    view.findViewById(R.id.saveButton),
)

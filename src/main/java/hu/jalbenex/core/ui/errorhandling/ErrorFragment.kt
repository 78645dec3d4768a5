/*
 * Shows the error screen for the ErrorType passed as a navigation argument. onCreateView picks the
 * layout from that type, and onViewCreated fills in the generic layout with a title per type, the
 * error code and a close button. The missing-email case keeps its own layout as inflated.
 */
package hu.jalbenex.core.ui.errorhandling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.errorfragment.ErrorFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentErrorBinding

/**
 * The error screen the flows navigate to: what failed, the backend's error code, and a way back.
 */
@AndroidEntryPoint
class ErrorFragment : Hilt_ErrorFragment<FragmentErrorBinding>(FragmentErrorBinding::bind) {

    /**
     * Read lazily from the fragment's arguments, so errorType must be present when the navigation
     * to this screen happens.
     */
    private val navArgs: ErrorFragmentArgs by navArgs()

    /** The social sign-up's missing e-mail has a screen of its own (FragmentSocialLoginMissingEmailErrorBinding). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            if (navArgs.errorType is ErrorType.SocialLoginMissingEmail) R.layout.fragment_social_login_missing_email_error
            else R.layout.fragment_error,
            container, false,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the base gives no binding, the screen stays as inflated.
        val binding = binding ?: return
        val errorType = navArgs.errorType
        // The missing-email layout has its own content, so none of the generic filling below
        // applies to it.
        if (errorType is ErrorType.SocialLoginMissingEmail) return
        // The when is exhaustive over the sealed ErrorType, so a new subtype needs a title here.
        // Its missing-email branch is never reached because of the return above.
        binding.titleText.setText(
            when (errorType) {
                is ErrorType.LoginError -> R.string.error_login_title
                is ErrorType.RestoreStickersError -> R.string.error_restore_stickers_title
                is ErrorType.SocialLoginMissingEmail -> R.string.error_social_login_missing_email_title
            }
        )
        // The code goes in as the format argument of R.string.error_code; a LoginError("E42")
        // fills in "E42".
        binding.descriptionText.text = getString(R.string.error_code, errorType.errorCode)
        // Popping returns to the screen that navigated here.
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }
}

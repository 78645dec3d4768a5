/*
 * Drives the re-consent form from the view model's states. The two checkboxes gate the confirm
 * button locally, and the button asks the view model to send the acceptance. render swaps the form
 * for a spinner while loading and shows the error line after a failure, and the Accepted event
 * hands over to the main screen.
 */
package hu.jalbenex.core.controller.reconsent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.databinding.ActivityReconsentBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * Re-accept the updated terms: the terms and the privacy notice are each ticked, then confirmed to
 * the backend; the app goes on to the main screen.
 */
@AndroidEntryPoint
class ReconsentActivity : Hilt_ReconsentActivity<ReconsentViewState>() {

    override val viewModel: ReconsentViewModel by viewModels()

    private lateinit var binding: ActivityReconsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reconsent)
        // The binding is built by hand from the inflated views, passed in the order of the
        // binding's constructor, so the layout ids and that order must stay in step.
        binding = bind(findViewById(R.id.reconsentRoot))
        binding.consentCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirm() }
        binding.privacyCheckBox.setOnCheckedChangeListener { _, _ -> updateConfirm() }
        binding.confirmButton.setOnClickListener { viewModel.accept() }
        // Runs once so the button starts disabled, since the listeners fire only on later changes.
        updateConfirm()
    }

    override fun render(state: ReconsentViewState) {
        val loading = state is ReconsentLoading
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.groupView.visibility = if (loading) View.GONE else View.VISIBLE
        // The failed state keeps the form visible and swaps only the footer to the general error
        // text; any other state restores the normal footer.
        binding.footerText.setText(if (state is ReconsentFailed) R.string.error_general else R.string.reconsent_footer)
    }

    override fun onEvent(event: UIEvent) {
        // Accepted is a singleton object, so an identity check is enough; every other event goes
        // to the base handling.
        if (event === ReconsentViewModel.Accepted) {
            // The link the app was launched with (if any) goes on to the main screen.
            startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
            finish()
        } else {
            super.onEvent(event)
        }
    }

    /** Confirming needs both boxes ticked. */
    private fun updateConfirm() {
        binding.confirmButton.isEnabled = binding.consentCheckBox.isChecked && binding.privacyCheckBox.isChecked
    }

    private fun bind(root: View): ActivityReconsentBinding = ActivityReconsentBinding(
        root as ScrollView,
        root.findViewById(R.id.consentCheckBox),
        root.findViewById(R.id.consentText),
        root.findViewById(R.id.privacyCheckBox),
        root.findViewById(R.id.privacyText),
        root.findViewById(R.id.groupView),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.confirmButton),
        root.findViewById(R.id.footerText),
    )
}

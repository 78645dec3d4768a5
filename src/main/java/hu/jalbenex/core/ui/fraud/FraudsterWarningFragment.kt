package hu.jalbenex.core.ui.fraud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.ui.common.CoreButton

/**
 * The warning for the stored customer's fraud status: yellow lets the customer go on once its time
 * gate has passed; red blocks the account, and its button closes the app (result 104).
 */
class FraudsterWarningFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fraudster_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customer = (requireContext().applicationContext as CoreApplication).persistentDataSource.customer
        val title = view.findViewById<TextView>(R.id.fraudTitleText)
        val message = view.findViewById<TextView>(R.id.fraudMessageText)
        val button = view.findViewById<CoreButton>(R.id.fraudButton)
        if (customer?.fraudLevel == FraudLevel.Red) {
            title.setText(R.string.fraud_red_title)
            message.setText(R.string.fraud_red_message)
            button.setText(R.string.fraud_red_close)
            button.setOnClickListener {
                requireActivity().setResult(RESULT_BLOCKED)
                requireActivity().finish()
            }
        } else {
            val timeGate = customer?.fraudTimeGate ?: 0
            title.setText(R.string.fraud_yellow_title)
            message.text = getString(R.string.fraud_yellow_message, timeGate)
            button.setText(R.string.fraud_yellow_continue)
            button.isEnabled = false
            button.setOnClickListener { requireActivity().finish() }
            view.postDelayed({ button.isEnabled = true }, timeGate * 1000L)
        }
        // Back answers as the button does: red still closes the app, yellow goes on only once its time gate has passed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { if (button.isEnabled) button.performClick() }
    }

    private companion object {
        /** The main screen closes on this result (app.main.ui.SignedOutResultHandler). */
        const val RESULT_BLOCKED = 104
    }
}

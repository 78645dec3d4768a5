/*
 * Collects a subject and a message from the layout's two inputs. On the send button, it passes
 * them to CustomerInteractor.sendCustomerCareMessage in a coroutine tied to the view's lifecycle.
 * One error text serves both as the validation message and as the failure message. The button
 * stays disabled while a request is in flight.
 */
package hu.jalbenex.core.ui.contactgetintouch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Get in touch: a message with its subject sent to customer care (CustomerCareApi); once it is
 * received the screen closes.
 */
@AndroidEntryPoint
class ContactGetInTouchFragment : Hilt_ContactGetInTouchFragment() {

    /**
     * Hilt's base class fills this in onAttach, before any view exists, so the click handler can
     * always use it.
     */
    @Inject
    lateinit var customerInteractor: CustomerInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contact_get_in_touch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val send = view.findViewById<View>(R.id.sendButton)
        val error = view.findViewById<TextView>(R.id.errorText)
        send.setOnClickListener {
            val subject = view.findViewById<EditText>(R.id.subjectInput).text.toString().trim()
            val message = view.findViewById<EditText>(R.id.messageInput).text.toString().trim()
            // Only the message is required. A subject of only spaces is trimmed and still sent.
            if (message.isEmpty()) {
                error.setText(R.string.contact_message_missing)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            error.visibility = View.GONE
            // The button stays disabled until the request returns, so repeated taps cannot send
            // the same message twice.
            send.isEnabled = false
            // The view lifecycle owner's scope cancels the request when the view is destroyed, so
            // the code after it never touches a view that is gone.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = customerInteractor.sendCustomerCareMessage(PostCustomerCareRequest(subject, message))
                send.isEnabled = true
                // NoContent also counts as success, and both show the toast and pop back to the
                // previous screen. Any other result keeps the form and its text for another try.
                if (result is NetworkInteractorResult.Success || result is NetworkInteractorResult.NoContent) {
                    Toast.makeText(requireContext(), R.string.contact_message_sent, Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                } else {
                    error.setText(R.string.error_general)
                    error.visibility = View.VISIBLE
                }
            }
        }
    }
}

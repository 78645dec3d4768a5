/*
 * Turns the contact screen's three text views into launchers for other apps. Each click builds an
 * implicit intent from the view's current text and hands it to open. The get-in-touch view
 * navigates to the message form instead.
 */
package hu.jalbenex.core.ui.contactmain

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import timber.log.Timber

/**
 * Contact customer care: the phone number dials, the e-mail address opens a mail to it, the address
 * opens on the map, and "get in touch" opens the message form.
 */
@AndroidEntryPoint
class ContactMainFragment : Hilt_ContactMainFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contact_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number is read at click time and goes into the tel: URI as it is, without encoding.
        view.findViewById<TextView>(R.id.phoneText).let { phone ->
            phone.setOnClickListener { open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.text}"))) }
        }
        // Uri.fromParts encodes the address as the scheme-specific part, so its characters cannot
        // break the mailto URI.
        view.findViewById<TextView>(R.id.emailText).let { email ->
            email.setOnClickListener { open(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email.text.toString(), null))) }
        }
        // Uri.encode percent-encodes the address before it goes into the query, so "Main St 1"
        // becomes q=Main%20St%201.
        view.findViewById<TextView>(R.id.addressText).let { address ->
            address.setOnClickListener { open(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=${Uri.encode(address.text.toString())}"))) }
        }
        view.findViewById<View>(R.id.getInTouchWithUs).setOnClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_contactMain_to_contactGetInTouch))
        }
    }

    /**
     * Without an app for the intent, startActivity throws ActivityNotFoundException. The exception
     * is logged and the click does nothing.
     */
    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}

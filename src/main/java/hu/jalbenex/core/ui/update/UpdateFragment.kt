/*
 * Shows the forced-update screen. Its button opens the app's own store page, and a back press
 * finishes every activity in the task instead of navigating. Injection and the fragment context
 * come from the Hilt base class.
 */
package hu.jalbenex.core.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R

/**
 * Forced update: the backend no longer serves this version, so the only way on is the store
 * page; going back closes the app.
 */
@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.updateButton).setOnClickListener { openStore() }
        // Registered with viewLifecycleOwner, so the callback goes away with the view and a
        // recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finishAffinity()
        }
    }

    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // When no app handles market: links, the same page opens as a web address; if nothing
            // handles that either, this second startActivity throws.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}

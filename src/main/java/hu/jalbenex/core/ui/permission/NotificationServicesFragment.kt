package hu.jalbenex.core.ui.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di.factory.PermissionRequester
import app.di.factory.PushSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity

/**
 * The sign-up's step after the location permission (`go_to_notification_services`): asks for the
 * notification permission, turns Marketing Cloud push on when it is given, then opens the main
 * screen.
 */
class NotificationServicesFragment : Fragment(R.layout.fragment_notification_services) {

    private val permissionRequester = PermissionRequester(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.allowButton).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionRequester.requestPermission(
                    Manifest.permission.POST_NOTIFICATIONS,
                    onGranted = { enablePush() },
                    onDenied = { proceed() },
                )
            } else {
                enablePush()
            }
        }
        view.findViewById<View>(R.id.skipText).setOnClickListener { proceed() }
    }

    private fun enablePush() {
        SFMCSdk.requestSdk(PushSdkReadyListener())
        proceed()
    }

    /** As the location step does outside sign-up: the sign-in flow's activity gives way to Main. */
    private fun proceed() {
        activity?.finish()
        startActivity(Intent(requireContext(), MainActivity::class.java))
    }
}

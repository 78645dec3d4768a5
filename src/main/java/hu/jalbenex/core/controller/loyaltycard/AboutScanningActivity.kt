package hu.jalbenex.core.controller.loyaltycard

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ui.about.scanning.AboutScanningDialogFragment

/**
 * Shows the "about scanning" help over the loyalty card; closing the help closes the activity.
 */
@AndroidEntryPoint
class AboutScanningActivity : Hilt_AboutScanningActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            AboutScanningDialogFragment().show(supportFragmentManager, AboutScanningDialogFragment::class.java.name)
        }
    }
}

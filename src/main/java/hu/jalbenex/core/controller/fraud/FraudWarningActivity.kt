package hu.jalbenex.core.controller.fraud

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import hu.jalbenex.core.ui.fraud.FraudsterWarningFragment

/**
 * Hosts the fraud warning (FraudsterWarningFragment) for the customer's fraud status. Its result 104
 * (blocked) closes the main screen that started it (app.main.ui.SignedOutResultHandler).
 */
class FraudWarningActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FraudsterWarningFragment()).commit()
        }
    }
}

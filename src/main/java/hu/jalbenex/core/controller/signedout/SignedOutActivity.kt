/*
 * Shows a single button that restarts the app at the splash screen; there is no view model or
 * state, and the layout's root and button are bound by hand.
 */
package hu.jalbenex.core.controller.signedout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.ActivitySignedOutBinding

/**
 * Tells the user that they were signed out; the button starts the app anew, which leads to the
 * sign-in.
 */
class SignedOutActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignedOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signed_out)
        binding = bind(findViewById(R.id.signedOutRoot))
        binding.signOutButton.setOnClickListener {
            // NEW_TASK with CLEAR_TASK clears the existing task before the splash starts, so
            // nothing from the signed-out session stays on the back stack.
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            finish()
        }
    }

    private fun bind(root: View): ActivitySignedOutBinding = ActivitySignedOutBinding(
        root as ConstraintLayout,
        root.findViewById(R.id.signOutButton),
    )
}

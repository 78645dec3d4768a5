package hu.jalbenex.core.controller.rootdetection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.ActivityRootedBinding

/**
 * Tells the user that the app does not run on a rooted device. Retrying starts the app anew, which
 * checks the device again.
 */
@AndroidEntryPoint
class RootedActivity : Hilt_RootedActivity() {

    private lateinit var binding: ActivityRootedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rooted)
        binding = bind(findViewById(R.id.rootedRoot))
        binding.retryButton.setOnClickListener {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    private fun bind(root: View): ActivityRootedBinding = ActivityRootedBinding(
        root as ConstraintLayout,
        root.findViewById(R.id.retryButton),
        root.findViewById(R.id.messageText),
    )
}

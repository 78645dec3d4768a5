package hu.jalbenex.core.controller.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.splash.SplashResultCallback
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.reconsent.ReconsentActivity
import hu.jalbenex.core.controller.rootdetection.RootedActivity

/**
 * The launcher: checks the device, then opens the screen the app starts on, or the deep link it
 * was launched with.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashViewState>() {

    override val viewModel: SplashViewModel by viewModels()

    /** Set when a dialog shown during start-up was dismissed. */
    @JvmField
    var dialogDismissed = false

    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (savedInstanceState == null) viewModel.start()
    }

    override fun render(state: SplashViewState) {
        when (state) {
            Loading -> Unit
            DeviceRooted -> openScreen(Screen.ROOTED)
            ReadyToStart -> continueStartup()
        }
    }

    /** Opens the launch's deep link if it has one, else the next screen; only once. */
    fun continueStartup() {
        if (started) return
        started = true
        SplashResultCallback(this).invoke(viewModel.splashData(intent))
    }

    /**
     * Where the app starts: the main screen for a signed-in user (the re-consent first while the updated terms
     * are not accepted), else the onboarding.
     */
    fun getNextScreen(): Screen = when {
        !viewModel.isSignedIn() -> Screen.ONBOARDING
        viewModel.reconsentNeeded -> Screen.RECONSENT
        else -> Screen.MAIN
    }

    fun openScreen(screen: Screen) {
        startActivity(intentFor(screen))
        finish()
    }

    /** The next screen opens with the link as its data and handles it. */
    fun openDeepLink(deepLink: Uri) {
        startActivity(intentFor(getNextScreen()).setData(deepLink))
        finish()
    }

    private fun intentFor(screen: Screen): Intent = when (screen) {
        Screen.ROOTED -> Intent(this, RootedActivity::class.java)
        Screen.ONBOARDING -> Intent(this, OnboardingActivity::class.java)
        Screen.MAIN -> Intent(this, MainActivity::class.java)
        Screen.RECONSENT -> Intent(this, ReconsentActivity::class.java)
    }

    /** The screens the splash hands over to. */
    enum class Screen { ROOTED, ONBOARDING, MAIN, RECONSENT }

    companion object {
        /** Read by the split-out splash listeners; it carries no meaning. */
        @JvmField
        val classMarker: Int = 0
    }
}

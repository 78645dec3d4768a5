/*
 * Intercepts back presses for the main activity. On the dashboard the first press only shows a
 * short hint and sets a flag that a delayed task resets after two seconds; a second press inside
 * that window goes back normally.
 */
package app.main.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback as BackCallback
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import app.di.factory.StringResources

/**
 * Back press callback that asks for a second press on the dashboard before going back.
 */
public class BackPressCallback(private val activity: MainActivity) : BackCallback(true) {

  override fun handleOnBackPressed() {
    val activity = this.activity
    val currentClass = activity.currentClass
    if (currentClass == null) {
      // Disabling this callback before re-dispatching lets the next handler or the default
      // behavior run instead of looping back here, and re-enabling it afterwards means later
      // presses are caught again.
      this.isEnabled = false
      activity.onBackPressedDispatcher.onBackPressed()
      this.isEnabled = true
    } else if (DashboardFragment::class.java.isAssignableFrom(currentClass)) {
      if (activity.backPressedOnce) {
        this.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        this.isEnabled = true
      } else {
        activity.backPressedOnce = true
        Toast.makeText(activity, StringResources.getString(
          R.string.press_again_to_close,
          activity, false), Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed(
          ExitHintReset(activity), 2000L)
      }
    } else {
      this.isEnabled = false
      activity.onBackPressedDispatcher.onBackPressed()
      this.isEnabled = true
    }
  }

}

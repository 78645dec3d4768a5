package app.main.ui

import hu.jalbenex.core.controller.main.MainActivity

/** Posted after the "press again" hint: a later back press on the home screen asks again. */
public class ExitHintReset(private val activity: MainActivity) : Runnable {

  override fun run() {
    activity.backPressedOnce = false
  }
}

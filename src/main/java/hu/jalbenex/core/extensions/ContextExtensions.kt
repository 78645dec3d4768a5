package hu.jalbenex.core.extensions

import android.content.Context
import android.os.Vibrator

/** The device's vibrator (the minigame's rounds vibrate). */
val Context.vibrator: Vibrator
    get() = getSystemService(Vibrator::class.java)

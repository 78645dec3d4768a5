package hu.jalbenex.core.di.base

import android.view.animation.Animation

/**
 * Animation with zero duration, so it finishes immediately.
 */
class CoreViewModelBottomSheetDialogFragmentAnimation : Animation() {
    /**
     * Zero duration makes the animation end on its first frame.
     */
    init {
        duration = 0
    }
}

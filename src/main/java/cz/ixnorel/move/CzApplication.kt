package cz.ixnorel.move

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the core's application, with its component tree built by Hilt_CzApplication.
 */
@HiltAndroidApp
class CzApplication : Hilt_CzApplication()

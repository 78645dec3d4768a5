package cz.ixnorel.move

import co.bridato.rainbowcake.dagger.InjectorApplication
import co.bridato.rainbowcake.dagger.RainbowCakeComponent
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the core's application, with its component tree built by Hilt_CzApplication.
 * It also hands the driving screens their injector.
 */
@HiltAndroidApp
class CzApplication : Hilt_CzApplication(), InjectorApplication {
    override val injector: RainbowCakeComponent
        get() = (generatedComponent() as DaggerCzApplication_HiltComponents_SingletonC.SingletonCImpl).brilabexComponent
}

package co.bridato.rainbowcake.dagger

import androidx.lifecycle.ViewModelProvider

/**
 * Stand-in for the RainbowCake library (not served by any registry): an application that hands
 * screens the [injector] their view models come from.
 */
interface InjectorApplication {
    val injector: RainbowCakeComponent?
}

/** What the screens get from the application's injector: the factory of their view models. */
interface RainbowCakeComponent {
    fun viewModelFactory(): ViewModelProvider.Factory
}

package co.bridato.rainbowcake.dagger

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Stand-in for the RainbowCake library (not served by any registry): creates each view model class
 * from the provider the injector keeps for it.
 */
class ViewModelFactory(private val creators: Map<Class<out ViewModel>, Provider<out ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: throw IllegalArgumentException("No view model of class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}

/** The fragment's view model of class [VM], made by the application's injector. */
inline fun <reified VM : ViewModel> Fragment.getViewModelFromFactory(): VM {
    val factory = (requireContext().applicationContext as? InjectorApplication)?.injector?.viewModelFactory()
        ?: throw IllegalStateException("The Dagger based getViewModelFromFactory function requires an Application that inherits from RainbowCakeApplication")
    return ViewModelProvider(this, factory)[VM::class.java]
}

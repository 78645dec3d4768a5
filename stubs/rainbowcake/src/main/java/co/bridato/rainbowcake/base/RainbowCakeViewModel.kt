package co.bridato.rainbowcake.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.bridato.rainbowcake.internal.livedata.MutableLiveDataCollectionImpl

/**
 * Stand-in for the RainbowCake library (not served by any registry): a view model holding its
 * screen's state ([viewState]) and sending it one-shot events, each delivered once to each observer.
 */
abstract class RainbowCakeViewModel<VS : Any>(initialState: VS) : ViewModel() {

    private val state = MutableLiveData(initialState)

    /** The screen's state; screens observe it through [state]. */
    protected var viewState: VS
        get() = checkNotNull(state.value)
        set(value) {
            state.value = value
        }

    internal val events = MutableLiveDataCollectionImpl { MutableLiveData<OneShotEvent>() }

    fun state(): LiveData<VS> = state

    protected fun postEvent(event: OneShotEvent) {
        events.setValueForAll(event)
    }
}

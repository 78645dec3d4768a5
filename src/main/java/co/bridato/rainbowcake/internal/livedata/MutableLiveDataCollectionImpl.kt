package co.bridato.rainbowcake.internal.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

/**
 * Each observer gets its own LiveData from the factory, so a value set for all is delivered
 * separately to each.
 */
internal class MutableLiveDataCollectionImpl<T>(
    factory: () -> MutableLiveData<T>
) {

    private val factory: () -> MutableLiveData<T> = factory
    /**
     * One LiveData per observer, keyed by the observer itself; observing again with the same
     * observer replaces its earlier entry.
     */
    private val liveDataMap = mutableMapOf<Observer<T>, MutableLiveData<T>>()

    /**
     * Creates a new LiveData from the factory for the given observer, removes it again
     * when the owner is destroyed, and observes it with the given observer.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        val data = factory.invoke()
        liveDataMap.put(observer, data)
        owner.lifecycle.addObserver(LiveDataRemover(observer))
        data.observe(owner, observer)
    }

    /**
     * Passes the given value to every stored LiveData.
     */
    fun setValueForAll(t: T) {
        for (entry in liveDataMap) {
            entry.value.setValue(t)
        }
    }
    /**
     * Annotated for ON_DESTROY, so the owner's entry leaves the map and setValueForAll no longer
     * reaches it.
     */
    inner class LiveDataRemover(private val observer: Observer<T>) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            liveDataMap.remove(observer)
        }
    }
}

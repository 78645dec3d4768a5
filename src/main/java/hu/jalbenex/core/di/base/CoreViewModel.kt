package hu.jalbenex.core.di.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base view model of the screens: holds the current view state and a queue of one-off UI events.
 * A state set while nobody observes is kept as the latest one; events wait in the queue until an
 * observer takes them, each reaching one observer once.
 */
abstract class CoreViewModel<VS : CoreViewState>(initialState: VS) : ViewModel() {

    private val states = MutableStateFlow(initialState)

    private val events = Channel<UIEvent>(Channel.UNLIMITED)

    /** Replaces the current state; observers render only the latest one. */
    fun setState(state: VS) {
        states.value = state
    }

    /** Queues a one-off event for the screen. */
    fun postQueuedEvent(event: UIEvent) {
        events.trySend(event)
    }

    // The names the screens' view models call the two members by.
    fun setViewState(state: VS) = setState(state)

    fun updateViewState(state: VS) = setState(state)

    fun sendUiEvent(event: UIEvent) = postQueuedEvent(event)

    fun sendEvent(event: UIEvent) = postQueuedEvent(event)

    // PIN and biometrics: the state and scope under the names those view models use.

    /** The current state; setting it is [setState] (its JVM name apart from the function setViewState). */
    @set:JvmName("assignViewState")
    var viewState: VS
        get() = states.value
        set(value) = setState(value)

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** [launch] and [viewState], under the names other view models call them by. */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun currentState(): VS = viewState

    // Compose screens: the states as a flow the composables collect.

    val viewStates: StateFlow<VS> get() = states

    // Sticker redeem: the event queue under the name that view model sets it by.

    /** Setting an event queues it ([postQueuedEvent]); reads as the last one set. */
    var uiEvents: UIEvent? = null
        set(value) {
            field = value
            value?.let(::postQueuedEvent)
        }

    companion object {
        /** Runs [block] in the view model's scope (for the Java pieces that start its coroutines). */
        @JvmStatic
        fun launch(viewModel: CoreViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
            viewModel.viewModelScope.launch(block = block)

        /** observe, under the name the fragment bases call it by. */
        @JvmStatic
        fun <VS : CoreViewState> bind(
            owner: LifecycleOwner,
            viewModel: CoreViewModel<VS>,
            render: (VS) -> Unit,
            onEvent: (UIEvent) -> Unit,
        ) = observe(owner, viewModel, render, onEvent)

        /**
         * Routes the view model's states to render while the owner is at least started, and its events
         * to onEvent while it is at least [eventsFrom] (started, unless the screen says otherwise); without
         * onEvent, the events stay queued for another screen.
         */
        @JvmStatic
        fun <VS : CoreViewState> observe(
            owner: LifecycleOwner,
            viewModel: CoreViewModel<VS>,
            render: (VS) -> Unit,
            onEvent: ((UIEvent) -> Unit)?,
            eventsFrom: Lifecycle.State = Lifecycle.State.STARTED,
        ) {
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.states.collect { render(it) } }
            }
            if (onEvent != null) owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(eventsFrom) { viewModel.events.receiveAsFlow().collect { onEvent(it) } }
            }
        }
    }
}

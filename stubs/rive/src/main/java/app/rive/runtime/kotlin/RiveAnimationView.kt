// Stand-in for the Rive Android runtime (app.rive:rive-android loads a native library that cannot run on this
// host): a plain View that keeps the resource it was built with and, through its controller, the listeners and
// the inputs set on it; it draws nothing. The events a state machine reports are handed in through reportEvent. Kotlin, because callers build it with a named argument
// (Builder(context = ...)) and read isPlaying as a Kotlin property.
package app.rive.runtime.kotlin

import android.content.Context
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

class RiveAnimationView(builder: Builder) : View(builder.context) {

    /** The .riv resource (name or URL) the view was built with. */
    private val resource: String? = builder.resource

    private val controller = RiveFileController()

    val isPlaying: Boolean
        get() = controller.isPlaying

    fun play() = controller.play()

    fun registerListener(listener: RiveFileController.Listener) = controller.registerListener(listener)

    fun addEventListener(listener: RiveFileController.RiveEventListener) = controller.addEventListener(listener)

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) =
        controller.setBooleanState(stateMachineName, inputName, value)

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) =
        controller.setNumberState(stateMachineName, inputName, value)

    fun fireState(stateMachineName: String, inputName: String) = controller.fireState(stateMachineName, inputName)

    fun setTextRunValue(textRunName: String, textValue: String) = controller.setTextRunValue(textRunName, textValue)

    /** Reports an event of the loaded file's state machine to the event listeners. */
    fun reportEvent(event: RiveEvent) = controller.reportEvent(event)

    /** Starts playing once shown, as an autoplaying view does. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resource != null && !controller.isPlaying) controller.play()
    }

    class Builder(val context: Context) {
        internal var resource: String? = null
            private set

        fun setResource(resource: String): Builder = apply { this.resource = resource }

        fun build(): RiveAnimationView = RiveAnimationView(this)
    }
}

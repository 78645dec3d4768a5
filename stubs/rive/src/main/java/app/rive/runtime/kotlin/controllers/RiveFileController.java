// Stand-in for the Rive Android runtime (its native library cannot run on this host): keeps the listeners, the
// play state and the state-machine inputs and text runs set on a view; nothing is rendered. With no .riv file to run,
// the events its state machine would report come in through reportEvent.
package app.rive.runtime.kotlin.controllers;

import app.rive.runtime.kotlin.core.PlayableInstance;
import app.rive.runtime.kotlin.core.RiveEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RiveFileController {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<RiveEventListener> eventListeners = new ArrayList<>();
    /** Boolean and number inputs by "state machine/input". */
    private final Map<String, Object> inputs = new LinkedHashMap<>();
    /** Triggers fired, in order, as "state machine/input". */
    private final List<String> firedTriggers = new ArrayList<>();
    private final Map<String, String> textRuns = new LinkedHashMap<>();
    private final PlayableInstance playable = new PlayableInstance() { };
    private boolean playing;

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void addEventListener(RiveEventListener listener) {
        eventListeners.add(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts playing and tells the listeners. */
    public void play() {
        playing = true;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.notifyPlay(playable);
        }
    }

    public void setBooleanState(String stateMachineName, String inputName, boolean value) {
        inputs.put(stateMachineName + "/" + inputName, value);
    }

    public void setNumberState(String stateMachineName, String inputName, float value) {
        inputs.put(stateMachineName + "/" + inputName, value);
    }

    public void fireState(String stateMachineName, String inputName) {
        firedTriggers.add(stateMachineName + "/" + inputName);
    }

    /** An event of the state machine (a round's end, the game's end), as the loaded file reports it: tells the event listeners. */
    public void reportEvent(RiveEvent event) {
        for (RiveEventListener listener : new ArrayList<>(eventListeners)) {
            listener.notifyEvent(event);
        }
    }

    public void setTextRunValue(String textRunName, String textValue) {
        textRuns.put(textRunName, textValue);
    }

    /** Told when the view plays, pauses, stops, loops or a state machine changes state. */
    public interface Listener {
        void notifyPlay(PlayableInstance animation);

        void notifyPause(PlayableInstance animation);

        void notifyStop(PlayableInstance animation);

        void notifyLoop(PlayableInstance animation);

        void notifyStateChanged(String stateMachineName, String stateName);
    }

    /** Told of each event a state machine reports. */
    public interface RiveEventListener {
        void notifyEvent(RiveEvent event);
    }
}

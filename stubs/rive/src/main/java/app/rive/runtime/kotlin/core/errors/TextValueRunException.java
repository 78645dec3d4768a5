// Stand-in for the Rive Android runtime (its native library cannot run on this host): a text run could not be set.
package app.rive.runtime.kotlin.core.errors;

public class TextValueRunException extends RuntimeException {
    public TextValueRunException(String message) {
        super(message);
    }
}

/*
 * Returns a fixed text form naming a userDataType field and holds no state.
 */
package app.telemetry;

public final class ClearAllUserDataCall {
    @Override
    public final String toString() {
        return "ClearAllUserDataCall{" +
                "\"userDataType\":" + "\"null" +
                '}';
    }
}

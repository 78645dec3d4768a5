/*
 * Concatenates its inputs: for example, "a", 1, "-", 2 gives "a1-2".
 */
package app.transport;

public final class TextFormatter {
    public static String joinWithNumbers(String prefix, int first, String middle, int second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        return sb.toString();
    }
}

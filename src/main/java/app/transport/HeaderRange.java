/*
 * An immutable holder of a HeaderLayout together with an offset and a length.
 */
package app.transport;

public final class HeaderRange {
    public final int length;
    public final HeaderLayout header;
    public final int offset;

    public HeaderRange(HeaderLayout header, int offset, int length) {
        this.header = header;
        this.offset = offset;
        this.length = length;
    }
}

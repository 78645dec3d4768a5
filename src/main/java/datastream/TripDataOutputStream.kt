/*
 * Sends every write, both raw bytes and the typed values of the delegated DataOutput methods,
 * through one LittleEndianDataOutputStream over the same stream, so all output keeps call order.
 */
package datastream

import com.google.common.io.LittleEndianDataOutputStream
import java.io.DataOutput
import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Writes in the layout TripDataInputStream reads: little-endian numbers, chars as 16-bit units.
 */
class TripDataOutputStream private constructor(
    output: OutputStream,
    private val littleEndian: LittleEndianDataOutputStream
) : FilterOutputStream(output), DataOutput by littleEndian {

    /**
     * Builds the single wrapper that both the delegate and the byte-write overrides share.
     */
    constructor(output: OutputStream) : this(output, LittleEndianDataOutputStream(output))

    override fun write(b: Int) = littleEndian.write(b)

    override fun write(b: ByteArray) = littleEndian.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = littleEndian.write(b, off, len)

    override fun flush() = littleEndian.flush()
}

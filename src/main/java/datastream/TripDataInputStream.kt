package datastream

import com.google.common.io.LittleEndianDataInputStream
import java.io.DataInput
import java.io.FilterInputStream
import java.io.InputStream

/**
 * Reads the trip files the detector writes: little-endian numbers, chars as 16-bit units.
 */
class TripDataInputStream(input: InputStream) : FilterInputStream(input),
    DataInput by LittleEndianDataInputStream(input)

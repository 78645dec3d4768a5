/*
 * Describes one recorded trip on disk, resolving each sensor file from the trip name and a suffix
 * through FileUtils.getFile, whose result may be null. A trip counts as valid only when its meta,
 * acc, gyro and gps files all resolve. For a valid trip, the start and end dates are read from the
 * meta file during construction. files gathers every file that resolved, including events.
 */
package com.brilabex.driving.simulation

import com.brilabex.driving.core.common.FileUtils
import com.google.common.io.LittleEndianDataInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Date

internal class SimulationTrip(val name: String, internal val dir: File) {

    private val metaFile = FileUtils.getFile(dir, name, "meta")
    internal val accFile = FileUtils.getFile(dir, name, "acc")
    internal val gyroFile = FileUtils.getFile(dir, name, "gyro")
    internal val gpsFile = FileUtils.getFile(dir, name, "gps")
    internal val pedoFile = FileUtils.getFile(dir, name, "pedo")
    internal val maFile = FileUtils.getFile(dir, name, "ma")
    internal val altiFile = FileUtils.getFile(dir, name, "alti")
    internal val magFile = FileUtils.getFile(dir, name, "mag")
    internal val azimuthFile = FileUtils.getFile(dir, name, "azim")

    private val eventsFile = FileUtils.getFile(dir, name, "events")

    /**
     * Pedo, ma, alti, mag, azimuth and events files are optional and do not affect validity.
     */
    internal val isValid = accFile != null && metaFile != null && gyroFile != null && gpsFile != null

    private val startDate: Date?
    private val endDate: Date?

    val files: List<File>

    init {
        if(isValid && metaFile != null){
            val metaReader = LittleEndianDataInputStream(FileInputStream(metaFile))
            try {
                // leading int of the meta file is skipped
                metaReader.readInt()
                // The meta layout is a skipped int followed by two little-endian doubles in
                // seconds. Each is scaled to milliseconds and truncated by toLong, so 12.5 becomes
                // 12500 ms.
                startDate = Date((metaReader.readDouble() * 1000).toLong())
                endDate = Date((metaReader.readDouble() * 1000).toLong())
            } finally {
                metaReader.close()
            }
        } else {
            startDate = null
            endDate = null
        }
        // The list order is fixed by these checks rather than by the fields, so events comes
        // before mag and azimuth.
        val filesMutable = mutableListOf<File>()

        if (null != metaFile) filesMutable.add(metaFile)
        if (null != accFile) filesMutable.add(accFile)
        if (null != gyroFile) filesMutable.add(gyroFile)
        if (null != gpsFile) filesMutable.add(gpsFile)
        if (null != pedoFile) filesMutable.add(pedoFile)
        if (null != maFile) filesMutable.add(maFile)
        if (null != altiFile) filesMutable.add(altiFile)
        if (null != eventsFile) filesMutable.add(eventsFile)
        if (null != magFile) filesMutable.add(magFile)
        if (null != azimuthFile) filesMutable.add(azimuthFile)

        files = filesMutable
    }
}

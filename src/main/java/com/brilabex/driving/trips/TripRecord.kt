/*
 * Identifies one trip by creation date, base file name and directory, and collects the per-suffix
 * files that FileUtils resolves for it.
 */
package com.brilabex.driving.trips

import com.brilabex.driving.core.common.FileUtils

import java.io.File
import java.util.Date

/**
 * Trip record holding fileName of each trip file
 */
class TripRecord(
    val dateCreated: Date,
    val fileName: String,
    internal val dir: File
) {

    /**
     * Each suffix is looked up with the same dir and fileName, and null results are skipped, so
     * the list keeps the call order below and may hold fewer than ten files or none.
     */
    fun developerFiles(): List<File> {
        val files = mutableListOf<File>()
        FileUtils.getFile(dir, fileName, "meta")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "acc")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "gyro")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "gps")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "pedo")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "ma")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "alti")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "events")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "mag")?.let { files.add(it) }
        FileUtils.getFile(dir, fileName, "azim")?.let { files.add(it) }

        return files
    }
}

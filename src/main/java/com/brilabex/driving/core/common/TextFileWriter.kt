/*
 * Appends timestamped lines to a file through a buffered writer that stays open until close is
 * called.
 */
package com.brilabex.driving.core.common

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Simple reusable text file writer useful for logging.
 */
class TextFileWriter(file: File) {

    private var writer: BufferedWriter = BufferedWriter(FileWriter(file, true))

    fun close() {
        writer.close()
    }

    fun writeLine(msg: String) {
        // Output is buffered and reaches the file on close.
        writer.write(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date()) + " " + msg + " \n")
    }

}

/*
 * Appends big-endian ints and doubles to a file through a DataOutputStream, which stays open until
 * close() is called.
 */
package com.brilabex.driving.core.common

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

internal class BinaryFileWriter(file: File) {
    /**
     * The file opens in append mode when the object is built, so existing content is kept.
     */
    private val dataOutputStream = DataOutputStream(FileOutputStream(file, true))

    fun close() {
        dataOutputStream.close()
    }

    fun writeInt(value: Int) {
        dataOutputStream.writeInt(value)
    }

    fun writeDouble(value: Double) {
        dataOutputStream.writeDouble(value)
    }
}

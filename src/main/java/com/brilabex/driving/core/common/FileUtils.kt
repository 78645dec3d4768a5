/*
 * Returns dir/name.extension only when it exists as a regular file, otherwise null.
 */
package com.brilabex.driving.core.common

import java.io.File

class FileUtils private constructor() {
    companion object {
        fun getFile(dir: File, name: String, extension: String): File? = File(dir, "$name.$extension")
            .takeIf { it.exists() && it.isFile }
    }
}

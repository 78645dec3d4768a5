package files

import java.io.File

object FileChecker {
    /** True for an existing, readable, non-empty file. */
    @JvmStatic
    fun isReadable(file: File): Boolean = file.isFile && file.canRead() && file.length() > 0
}

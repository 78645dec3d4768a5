package fontcache

import android.content.Context
import java.io.File

/**
 * Where the NeoDay SDK keeps the site style's downloaded font files.
 */
object FontCacheDirectory {
    private const val DIRECTORY_NAME = "neoday_fonts"

    /** The cache folder for fonts, made if missing; null when it can't be made. */
    @JvmStatic
    fun directoryFor(context: Context): File? =
        File(context.cacheDir, DIRECTORY_NAME).takeIf { it.isDirectory || it.mkdirs() }
}

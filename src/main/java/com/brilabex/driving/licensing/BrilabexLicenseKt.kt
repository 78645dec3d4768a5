package com.brilabex.driving.licensing

import android.content.Context
import java.io.IOException

/**
 * Reads the content of a file from the application's assets.
 *
 * @param fileName The name of the file to read.
 * @return The content of the file as a string.
 * @throws InvalidLicenseException if the file is not found.
 */
internal fun Context.readAssetsFile(fileName: String): String = try {
    // Reads the whole file into memory. use closes the reader even on failure.
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    // Any IOException is reported as a missing file.
    throw InvalidLicenseException("License file '$fileName' was not found in assets.")
}

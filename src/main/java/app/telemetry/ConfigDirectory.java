/*
 * Mutable holder for the directory in which ConfigLoader reads and writes its configuration file.
 */
package app.telemetry;

import java.io.File;

public final class ConfigDirectory {
    public File directory;

}

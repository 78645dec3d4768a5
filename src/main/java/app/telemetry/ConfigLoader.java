/*
 * Keeps the agent configuration for the telemetry code. At construction it reads a JSON file named
 * adeum-config from the given directory, falls back to built-in defaults when that fails, and then
 * registers for AgentConfiguration changes. Each server update is merged field by field into the
 * one configuration object, where null fields leave current values untouched, and the merged
 * result is written back to the same file. The object is mutated in place, so anyone holding a
 * reference sees the merged values. isScreenshotsBlocked combines a local setting with the merged
 * flag.
 */
package app.telemetry;

import app.telemetry.base.ConfigSettings;
import app.telemetry.json.JsonReader;
import app.telemetry.json.JsonWriter;
import app.telemetry.log.Log2;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public final class ConfigLoader implements ConfigRegistry.Listener {
    public final AgentConfiguration configuration;
    public final ConfigSettings configLocation;
    public final ConfigDirectory instance;

    public ConfigLoader(ConfigDirectory directory, ConfigSettings settings, ConfigRegistry registry) {
        this.instance = directory;
        // The path is resolved from the directory value at this moment. A null directory field
        // makes the name resolve against the process working directory.
        File configFile = new File(directory.directory, "adeum-config");
        Reader reader = null;
        AgentConfiguration config = null;

        try {
            reader = new FileReader(configFile);
            // A missing file raises FileNotFoundException, an IOException, so a first run lands in
            // the catch and then on the defaults. The null check in finally also covers read
            // returning null.
            config = AgentConfiguration.read(new JsonReader(reader));
        } catch (IOException e) {
            // Only IOException is caught here. Any other exception from parsing still runs
            // finally, but then propagates out of the constructor.
            Log2.log("Failed to read config file");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log2.log("Failed to close config file reader", e);
                }
            }
            // fall back to defaults when the stored configuration could not be read
            if (config == null) {
                // The defaults turn on session tracking, reporting and web view handling, turn off
                // every other flag, and set a 3000 ms timeout.
                config = new AgentConfiguration();
                config.screenshotsBlocked = Boolean.valueOf(false);
                config.httpMonitoringEnabled = Boolean.valueOf(false);
                config.crashReportingEnabled = Boolean.valueOf(false);
                config.sessionTrackingEnabled = Boolean.valueOf(true);
                config.reportingEnabled = Boolean.valueOf(true);
                config.webViewEnabled = Boolean.valueOf(true);
                config.timestamp = Long.valueOf(0L);
                config.timeoutMillis = Long.valueOf(3000L);
                config.debugLogging = Boolean.valueOf(false);
                config.gesturesEnabled = Boolean.valueOf(false);
                config.anrDetection = Boolean.valueOf(false);
                config.maxEventsPerBatch = Integer.valueOf(2);
                config.maxBreadcrumbs = Integer.valueOf(90);
                config.maxErrorsPerMinute = Integer.valueOf(90);
                config.maxSessionEvents = Integer.valueOf(90);
            }
        }

        this.configuration = config;
        this.configLocation = settings;
        // Registration comes after configuration is assigned, so a callback arriving during
        // register already sees a non-null configuration.
        registry.listeners.register(this, AgentConfiguration.class);
    }

    @Override
    public final void onConfigChanged(Object object) {
        // Objects of any other type are ignored without logging.
        if (object instanceof AgentConfiguration) {
            AgentConfiguration update = (AgentConfiguration) object;
            Long timestamp = update.timestamp;
            // An update without a timestamp is rejected whole: none of its fields are merged and
            // nothing is written to disk.
            if (timestamp == null) {
                Log2.log("Server-side AgentConfiguration has no timestamp!", (Throwable) null);
                return;
            }

            this.configuration.timestamp = timestamp;
            // Each nullable field from here on overwrites the stored value only when the update
            // supplies it. A partial update therefore keeps all earlier settings it does not
            // mention.
            Boolean flag = update.httpMonitoringEnabled;
            if (flag != null) {
                this.configuration.httpMonitoringEnabled = flag;
            }

            flag = update.screenshotsBlocked;
            if (flag != null) {
                this.configuration.screenshotsBlocked = flag;
            }

            flag = update.crashReportingEnabled;
            if (flag != null) {
                this.configuration.crashReportingEnabled = flag;
            }

            flag = update.webViewEnabled;
            if (flag != null) {
                this.configuration.webViewEnabled = flag;
            }

            flag = update.sessionTrackingEnabled;
            if (flag != null) {
                this.configuration.sessionTrackingEnabled = flag;
            }

            flag = update.reportingEnabled;
            if (flag != null) {
                this.configuration.reportingEnabled = flag;
            }

            flag = update.gesturesEnabled;
            if (flag != null) {
                this.configuration.gesturesEnabled = flag;
            }

            flag = update.debugLogging;
            if (flag != null) {
                this.configuration.debugLogging = flag;
            }

            flag = update.anrDetection;
            if (flag != null) {
                this.configuration.anrDetection = flag;
            }

            Integer limit = update.maxEventsPerBatch;
            if (limit != null) {
                this.configuration.maxEventsPerBatch = limit;
            }

            limit = update.maxBreadcrumbs;
            if (limit != null) {
                this.configuration.maxBreadcrumbs = limit;
            }

            limit = update.maxErrorsPerMinute;
            if (limit != null) {
                this.configuration.maxErrorsPerMinute = limit;
            }

            limit = update.maxSessionEvents;
            if (limit != null) {
                this.configuration.maxSessionEvents = limit;
            }

            Long timeout = update.timeoutMillis;
            // For example, an update of 50 is stored as 100, 100 is stored as 100, and 250 is
            // stored as 250.
            if (timeout != null) {
                // timeouts of 100 ms or less are raised to 100 ms
                if (timeout > 100L) {
                    this.configuration.timeoutMillis = update.timeoutMillis;
                } else {
                    this.configuration.timeoutMillis = 100L;
                }
            }

            // Unlike the fields above, uploadEnabled is copied with no null check, so the update's
            // value always replaces the stored one.
            this.configuration.uploadEnabled = update.uploadEnabled;

            // The whole merged configuration is persisted, not just the update, and it overwrites
            // the previous file. A write failure is only logged, and the in-memory merge stays
            // applied.
            File configFile = new File(this.instance.directory, "adeum-config");
            Writer writer = null;

            try {
                writer = new FileWriter(configFile);
                this.configuration.write(new JsonWriter(writer));
            } catch (IOException e) {
                Log2.log("Failed to write config file", e);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log2.log("Failed to close config file writer", e);
                    }
                }
            }
        }
    }

    public final boolean isScreenshotsBlocked() {
        // Returns true only when both the local screenshotProtection setting and the merged
        // screenshotsBlocked flag are set. screenshotsBlocked is a Boolean that is unboxed in this
        // check.
        if (this.configLocation.screenshotProtection && this.configuration.screenshotsBlocked) {
            Log2.log("screenshotsBlocked() called, current value: false");
            return true;
        } else {
            return false;
        }
    }
}

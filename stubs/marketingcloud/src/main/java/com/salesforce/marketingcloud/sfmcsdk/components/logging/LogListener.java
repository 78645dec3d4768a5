// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): SFMCSdk log listener.
package com.salesforce.marketingcloud.sfmcsdk.components.logging;

import android.util.Log;

public interface LogListener {
    void out(LogLevel level, String tag, String message, Throwable throwable);

    /** Writes the lines to logcat. */
    class AndroidLogger implements LogListener {
        @Override
        public void out(LogLevel level, String tag, String message, Throwable throwable) {
            if (level == LogLevel.ERROR) {
                Log.e(tag, message, throwable);
            } else {
                Log.d(tag, message, throwable);
            }
        }
    }
}

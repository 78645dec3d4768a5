// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): push-module log listener.
package com.salesforce.marketingcloud;

import android.util.Log;

/** Receives the push module's log lines. */
public interface MCLogListener {
    void out(int level, String tag, String message, Throwable throwable);

    /** Writes the lines to logcat. */
    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}

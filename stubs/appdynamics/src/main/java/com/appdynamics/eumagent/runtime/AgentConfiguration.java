// Stand-in for the AppDynamics mobile agent (not served by Maven Central): the agent's start-up settings.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {
    private final String appKey;
    private final Context context;
    private final String collectorURL;
    private final String screenshotURL;

    private AgentConfiguration(Builder builder) {
        this.appKey = builder.appKey;
        this.context = builder.context;
        this.collectorURL = builder.collectorURL;
        this.screenshotURL = builder.screenshotURL;
    }

    public static final class Builder {
        private String appKey;
        private Context context;
        private String collectorURL;
        private String screenshotURL;

        public Builder withAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder withContext(Context context) { this.context = context; return this; }
        public Builder withCollectorURL(String collectorURL) { this.collectorURL = collectorURL; return this; }
        public Builder withScreenshotURL(String screenshotURL) { this.screenshotURL = screenshotURL; return this; }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}

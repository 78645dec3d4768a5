// Stand-in for the AppDynamics mobile agent (not served by Maven Central): starting the agent only keeps its
// configuration; no data is collected or sent.
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private static volatile AgentConfiguration configuration;

    private Instrumentation() {
    }

    public static void start(AgentConfiguration agentConfiguration) {
        configuration = agentConfiguration;
    }
}

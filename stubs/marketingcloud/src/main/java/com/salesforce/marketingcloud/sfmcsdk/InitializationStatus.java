// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): outcome of SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    private final int status;

    public InitializationStatus(int status) {
        this.status = status;
    }

    /** SUCCESS (1) or FAILURE (-1). */
    public int getStatus() {
        return status;
    }
}

// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): callback of SFMCSdk.requestSdk.
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}

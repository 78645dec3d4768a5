// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): callback of SFMCSdk.mp.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}

// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): what the push module offers.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public interface PushModuleInterface {
    RegistrationManager getRegistrationManager();

    PushMessageManager getPushMessageManager();

    RegionMessageManager getRegionMessageManager();

    InboxMessageManager getInboxMessageManager();
}

// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the push module, holding its
// registration, push, geofence and inbox managers in memory; nothing is sent to a server.
package com.salesforce.marketingcloud;

import android.util.Log;

import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

public final class MarketingCloudSdk implements PushModuleInterface {
    private static volatile int logLevel = Log.WARN;
    private static volatile MCLogListener logListener;

    private final MarketingCloudConfig config;
    /**
     * These managers hold their state only in this object, so the contact key, push state and
     * inbox are lost when the process ends, unlike the SDK, which keeps them on the device and
     * syncs them with its server.
     */
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager;
    private final RegionMessageManager regionMessageManager;
    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();

    public MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
        this.pushMessageManager = new PushMessageManager(config);
        this.regionMessageManager = new RegionMessageManager(config.getGeofencingEnabled());
        log(Log.DEBUG, "Push module set up for application " + config.getApplicationId());
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        logListener = listener;
    }

    private static void log(int level, String message) {
        MCLogListener listener = logListener;
        if (listener != null && level >= logLevel) {
            listener.out(level, "MarketingCloudSdk", message, null);
        }
    }

    public MarketingCloudConfig getMarketingCloudConfig() {
        return config;
    }

    @Override
    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    @Override
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    @Override
    public RegionMessageManager getRegionMessageManager() {
        return regionMessageManager;
    }

    @Override
    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }
}

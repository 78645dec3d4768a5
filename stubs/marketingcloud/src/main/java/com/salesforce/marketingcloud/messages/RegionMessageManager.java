// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): geofence messaging switch,
// kept in memory; no location monitoring runs.
package com.salesforce.marketingcloud.messages;

public final class RegionMessageManager {
    private final boolean geofencingAllowed;
    private volatile boolean geofenceMessagingEnabled;

    public RegionMessageManager(boolean geofencingAllowed) {
        this.geofencingAllowed = geofencingAllowed;
    }

    /** Turns geofence messaging on when the configuration allows geofencing; returns whether it is on. */
    public boolean enableGeofenceMessaging() {
        if (geofencingAllowed) {
            geofenceMessagingEnabled = true;
        }
        return geofenceMessagingEnabled;
    }

    public boolean isGeofenceMessagingEnabled() {
        return geofenceMessagingEnabled;
    }
}

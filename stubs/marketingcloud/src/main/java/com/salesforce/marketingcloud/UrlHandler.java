// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): handler for URLs opened from messages.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}

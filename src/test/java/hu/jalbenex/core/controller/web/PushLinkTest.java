/*
 * Checks the pending intents that NotificationUrlHandler builds for a tapped push notification.
 * With a stored token, a link opens LinkHandlerActivity, whose web view loads it, and an empty
 * link opens the main screen instead. The saved intent of each pending intent is started directly.
 */
package hu.jalbenex.core.controller.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.di.factory.NotificationUrlHandler;
import cz.ixnorel.move.AppScreens;
import cz.ixnorel.move.CzApplication;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

  @Test
  public void tappedNotificationOpensItsLinkInTheInAppBrowserOrElseTheMainScreen() {
    CzApplication app = (CzApplication) RuntimeEnvironment.getApplication();
    app.getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();
    NotificationUrlHandler handler = new NotificationUrlHandler(app.getMarketingCloudManager());

    // The link is padded with spaces, and the web view must receive it trimmed.
    PendingIntent link = handler.handleUrl(app, " https://localhost/offers ", "action");
    Activity browser = AppScreens.start(Shadows.shadowOf(link).getSavedIntent());
    assertEquals(LinkHandlerActivity.class, browser.getClass());
    assertEquals("https://localhost/offers",
        Shadows.shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    // The title is a fixed text and does not come from the link.
    assertEquals("MOVE", ((TextView) browser.findViewById(R.id.titleText)).getText().toString());
    browser.findViewById(R.id.backButton).performClick();
    assertTrue(browser.isFinishing());

    // An empty link falls back to the main screen.
    PendingIntent plain = handler.handleUrl(app, "", "action");
    assertEquals(MainActivity.class, AppScreens.start(Shadows.shadowOf(plain).getSavedIntent()).getClass());
  }
}

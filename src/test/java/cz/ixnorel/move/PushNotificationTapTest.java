/*
 * Drives push-notification taps end to end through the Marketing Cloud SDK and checks where each
 * tap leads. The helper hands a message to the SDK's push manager, takes the notification it
 * posted from the shadow notification manager by the hash of the message id, fires its content
 * intent and returns the activity start that followed. The one test runs four taps in order and
 * writes a sign-in token between the first and the second, so the first tap meets a signed-out app
 * and the rest a signed-in one. Each tap uses its own id, so each finds its own notification.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.controller.web.LinkHandlerActivity;

/** A Marketing Cloud push arrives, its notification is tapped: the app opens what the URL says. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTapTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void tappedPushOpensWhatItsUrlPicks() {
    // Signed out, a web URL lands on the splash screen rather than on the link.
    assertEquals(SplashActivity.class.getName(), tap("1", "https://www.example.com/news").getComponent().getClassName());

    // Signed in: the token id a sign-in keeps.
    app.getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit().putString("KEY_TOKEN_ID", "token").commit();

    Intent link = tap("2", "https://www.example.com/news");
    Activity browser = AppScreens.start(link);
    assertEquals(LinkHandlerActivity.class, browser.getClass());
    assertEquals("https://www.example.com/news",
        Shadows.shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());

    // A custom-scheme URL is not routed to an app class: the started intent is a plain VIEW with
    // the URL as its data.
    Intent deepLink = tap("3", "move://rewards");
    assertEquals(Intent.ACTION_VIEW, deepLink.getAction());
    assertEquals(Uri.parse("move://rewards"), deepLink.getData());

    assertEquals("hu.jalbenex.core.controller.main.MainActivity", tap("4", null).getComponent().getClassName());
  }

  /** Delivers a message to the Marketing Cloud SDK, taps its notification, returns the started intent. */
  private Intent tap(String id, String url) {
    SFMCSdk.requestSdk(sdk -> sdk.mp(push ->
        push.getPushMessageManager().handleMessage(new NotificationMessage(id, "Hello", url))));
    // The notification is looked up under id.hashCode(), so this depends on the SDK posting it
    // under that number; otherwise getNotification finds nothing.
    Notification notification = Shadows.shadowOf(app.getSystemService(NotificationManager.class))
        .getNotification(id.hashCode());
    try {
      notification.contentIntent.send();
    } catch (android.app.PendingIntent.CanceledException e) {
      throw new AssertionError(e);
    }
    // Started activities are taken from a queue one at a time, so each tap's start must be read
    // before the next tap.
    return Shadows.shadowOf(app).getNextStartedActivity();
  }
}

/*
 * Signs in, launches the main activity and pushes messages straight into the Marketing Cloud SDK's
 * inbox message manager. It then navigates the visible NavHostFragment to the inbox fragment. The
 * first test checks that rows are sorted by sent date with the newest on top, and that a row
 * starts unread. A click marks the row read and starts LinkHandlerActivity with the message's
 * link, and deleting a row leaves only the other one. The second test runs under a French locale
 * and expects the sent date formatted in the app's default language. The helpers read the subject,
 * the unread mark and the shown host.
 */
package hu.jalbenex.core.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.web.LinkHandlerActivity;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The inbox, opened from the home feed as its inbox icon opens it: the messages Marketing Cloud
 * delivered, newest first; a tapped one is read and opens its link; a deleted one is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theCustomerReadsAndDeletesInboxMessages() {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    // The messages are received before the inbox opens, so the first layout already lists both.
    SFMCSdk.requestSdk(sdk -> sdk.mp(push -> {
      // The sent times are 1000 ms and 2000 ms after the epoch. The second message is newer, so it
      // is row 0, and this one is row 1.
      push.getInboxMessageManager().receive(new InboxMessage("m1", "Fuel discount this weekend", "https://www.example.com/offer", new Date(1000L)));
      push.getInboxMessageManager().receive(new InboxMessage("m2", "Your rewards are waiting", "move://rewards", new Date(2000L)));
    }));
    shownHost(main).getNavController().navigate(R.id.inboxFragment);
    AppScreens.idle();

    RecyclerView list = main.findViewById(R.id.messageList);
    // The child count is checked because both rows are laid out on screen.
    assertEquals(2, list.getChildCount());
    assertEquals("Your rewards are waiting", subject(list, 0).getText().toString());
    assertTrue(unread(list, 1));

    list.getChildAt(1).performClick();
    AppScreens.idle();
    // The started intent is recorded rather than launched, so the test reads the in-app browser
    // intent and its URL extra.
    Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LinkHandlerActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("https://www.example.com/offer", opened.getStringExtra("EXTRA_URL"));
    // The same row is now read: its unread mark is no longer VISIBLE.
    assertFalse(unread(list, 1));

    // Row 0 is the newer message; deleting it leaves the older one as the only row.
    list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
    AppScreens.idle();
    assertEquals(1, list.getChildCount());
    assertEquals("Fuel discount this weekend", subject(list, 0).getText().toString());
  }

  @Test
  @Config(qualifiers = "fr-rFR")
  public void onADeviceInALanguageTheAppLacksTheMessagesDateIsInTheAppsLanguage() {
    // French is none of the app's languages: the app takes its default, Czech, dates and all.
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    // The calendar month is zero-based, so 0 is the first month, which the expected text writes as
    // 1.
    Date sent = new GregorianCalendar(2027, 0, 5, 12, 0).getTime();
    SFMCSdk.requestSdk(sdk -> sdk.mp(push ->
        push.getInboxMessageManager().receive(new InboxMessage("m1", "Fuel discount this weekend", null, sent))));
    shownHost(main).getNavController().navigate(R.id.inboxFragment);
    AppScreens.idle();

    TextView date = ((RecyclerView) main.findViewById(R.id.messageList)).getChildAt(0).findViewById(R.id.dateText);
    assertEquals("5. 1. 2027", date.getText().toString());
  }

  private static boolean unread(RecyclerView list, int row) {
    // A row counts as unread only when its mark is exactly VISIBLE; both GONE and INVISIBLE count
    // as read.
    return list.getChildAt(row).findViewById(R.id.unreadMark).getVisibility() == android.view.View.VISIBLE;
  }

  private static TextView subject(RecyclerView list, int row) {
    return list.getChildAt(row).findViewById(R.id.subjectText);
  }

  /**
   * Tab hosts that are not visible are skipped. If there is no visible host, the test fails with
   * the screen dump as its message.
   */
  private static NavHostFragment shownHost(Activity main) {
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return (NavHostFragment) fragment;
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }
}

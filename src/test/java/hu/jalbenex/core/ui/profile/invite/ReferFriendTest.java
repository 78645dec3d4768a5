package hu.jalbenex.core.ui.profile.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.ProfileBlockView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Refer a friend, from the profile menu: the customer's code, shared as an invitation. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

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
  public void theInvitationCarriesTheCustomersReferralCode() throws Exception {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    ProfileBlockView row = null;
    for (int i = 0; i < 500 && row == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
      row = find(main.getWindow().getDecorView(), "Refer a friend");
      RecyclerView list = shownList(main.getWindow().getDecorView());
      for (int position = 0; list != null && row == null && position < list.getAdapter().getItemCount(); position++) {
        list.scrollToPosition(position);
        AppScreens.idle();
        row = find(list, "Refer a friend");
      }
    }
    row.performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("ANNA1001"));

    main.findViewById(R.id.inviteButton).performClick();
    Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
    Intent invitation = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, invitation.getAction());
    assertTrue(invitation.getStringExtra(Intent.EXTRA_TEXT).contains("ANNA1001"));
  }

  /** The profile menu's list on screen. */
  private static RecyclerView shownList(View view) {
    if (view instanceof RecyclerView && view.isShown() && view.findViewById(R.id.communication_channel) != null) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static ProfileBlockView find(View view, String title) {
    if (view instanceof ProfileBlockView && view.isShown() && title.contentEquals(((ProfileBlockView) view).getTitle())) {
      return (ProfileBlockView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ProfileBlockView found = find(((ViewGroup) view).getChildAt(i), title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

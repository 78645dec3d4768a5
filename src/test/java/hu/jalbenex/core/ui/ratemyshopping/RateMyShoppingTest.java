/*
 * Drives the rate-a-shopping dialog end to end against a backend started fresh for each test. The
 * home screen's visible navigation host opens the dialog with a transaction id. The test then
 * picks a rating, waits for the answer boxes, ticks one, types a note and submits. It checks the
 * rating the backend received and the thank-you message, and closes the dialog. The steps depend
 * on each other in order: the answer boxes only appear after a rating is picked, and the backend
 * check waits for the submit.
 */
package hu.jalbenex.core.ui.ratemyshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rate a shopping, opened from the home feed as the debug menu's "Rate My Shopping" opens it: a rating,
 * the answers asked for it and a note reach the backend, then the dialog thanks the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class RateMyShoppingTest {

  /**
   * A new backend for every test, set in startBackend and stopped in stopBackend, so no rating
   * carries over between tests.
   */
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
  public void theCustomerRatesAShoppingAndIsThanked() throws Exception {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    // The host whose controller is used below must be the visible one, or the navigation would go
    // to a hidden graph.
    NavHostFragment host = shownHost(main);
    // The argument is passed under the key "transactionId", with the same value the debug menu
    // passes.
    Bundle transaction = new Bundle();
    transaction.putString("transactionId", "TEST");
    // DashboardFragmentDirections.ActionDashboardToRateMyShoppingDialog("TEST"), as the debug menu navigates
    host.getNavController().navigate(R.integer.action_dashboard_to_rate_my_shopping_dialog, transaction);
    // Runs the pending navigation so the dialog fragment exists before it is looked up.
    AppScreens.idle();
    // Searches only the host's child fragments; get() throws if no such dialog was added, which
    // fails the test at this point.
    RateMyShoppingDialogFragment dialog = (RateMyShoppingDialogFragment) host.getChildFragmentManager().getFragments().stream()
        .filter(fragment -> fragment instanceof RateMyShoppingDialogFragment).findFirst().get();
    View view = dialog.requireView();

    ((ViewGroup) view.findViewById(R.id.rateSlider)).getChildAt(8).performClick();
    ViewGroup tags = view.findViewById(R.id.tagsContainer);
    // The answer boxes load after the rating is chosen, so the test waits until at least one is
    // there.
    PinScreens.waitFor(() -> tags.getChildCount() > 0);
    assertEquals("What did you like most?", ((TextView) view.findViewById(R.id.titleText)).getText().toString());
    // Every box is set explicitly: "Friendly staff" is checked and all others are unchecked, so
    // exactly one answer is ticked whatever state the boxes had.
    for (int i = 0; i < tags.getChildCount(); i++) {
      CheckBox answer = (CheckBox) tags.getChildAt(i);
      answer.setChecked(answer.getText().toString().equals("Friendly staff"));
    }
    ((EditText) view.findViewById(R.id.editText)).setText("Great coffee");
    view.findViewById(R.id.submitButton).performClick();
    // Submitting goes to the backend off the main thread of the test, so the test waits for the
    // first stored rating.
    PinScreens.waitFor(() -> backend.ratings().size() > 0);

    JsonArray ratings = backend.ratings();
    // Exactly one rating, so a double submit would fail here.
    assertEquals(1, ratings.size());
    JsonObject rating = ratings.get(0).getAsJsonObject();
    // The answers arrive as a one-element array, matching the single ticked box.
    assertEquals("[32]", rating.get("answers").toString());
    assertEquals("Great coffee", rating.get("note").getAsString());
    assertEquals("c-1001", rating.get("customerID").getAsString());
    assertEquals("Thank you! Glad you enjoyed your visit.", ((TextView) view.findViewById(R.id.messageText)).getText().toString());
    // The thank-you text must be set and also visible, not just set.
    assertTrue(view.findViewById(R.id.messageText).isShown());

    view.findViewById(R.id.closeButton).performClick();
    AppScreens.idle();
    // After the close button and an idle pass, the dialog fragment is removed from its manager.
    assertFalse(dialog.isAdded());
  }

  /**
   * Returns the first visible NavHostFragment among the activity's top-level fragments. If none is
   * visible, it fails with the screen's description, so the failure shows what was on screen.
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

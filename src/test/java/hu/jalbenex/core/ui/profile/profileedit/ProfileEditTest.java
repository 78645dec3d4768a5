/*
 * Exercises the profile menu's personal-data form against a backend that is started fresh for each
 * test. The tests fill in or clear fields, press the form's next button, and then read the stored
 * customer back from the backend to see what was saved. One test reseeds the backend before
 * signing in, and another recreates the activity mid-edit. The last follows a changed first name
 * back to the home tab's tier greeting. Each test waits for a field to hold loaded data before it
 * types into the form.
 */
package hu.jalbenex.core.ui.profile.profileedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.dashboard.actions.DashboardRefreshListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import backend.Backend;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.milestone.TierEnterDialogFragment;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit personal data, from the profile menu: a phone number without a valid prefix is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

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
  public void thePersonalDataIsKeptOnceThePhoneNumberHasAValidPrefix() throws Exception {
    Activity main = PinScreens.onSignedInMain(backend).main;
    PinScreens.tap(main.findViewById(R.id.recyclerView), "Edit personal data");
    EditText phone = null;
    // Polls up to 500 times, idling the main looper and sleeping 10 ms each round, which is at
    // least about five seconds. It stops once the phone field exists and shows the seeded number,
    // so the form has been filled before anything is typed.
    for (int i = 0; i < 500 && (phone == null || !"+420601234567".equals(phone.getText().toString())); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      phone = main.findViewById(R.id.tf_phone_number);
    }
    assertEquals("Novak", ((EditText) main.findViewById(R.id.tf_last_name)).getText().toString());

    // +999 is not an accepted country code, so pressing next keeps the form open with the prefix
    // error and does not save.
    phone.setText("+999601234567");
    main.findViewById(R.id.btn_signup_next).performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("The phone number must start with a valid country code."));

    // Typed as a keyboard's suggestions leave them: a space after the word.
    phone.setText("+421901234567 ");
    ((EditText) main.findViewById(R.id.tf_last_name)).setText("Novakova ");
    ((EditText) main.findViewById(R.id.tf_dateOfBirth)).setText("1990-05-17");
    // The trailing spaces typed into the phone and last name fields must be gone at the backend.
    // Both values are asserted below without their space.
    main.findViewById(R.id.btn_signup_next).performClick();
    // Leaving the form removes its phone field from the view tree. The loop therefore ends once
    // the save has taken the screen off the form, or after 500 rounds.
    for (int i = 0; i < 500 && main.findViewById(R.id.tf_phone_number) != null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    // The backend's stored record, not the screen, is the evidence that the save went through.
    JsonObject customer = backend.customer("anna.novak@example.com");
    assertEquals("+421901234567", customer.get("phoneNumber").getAsString());
    assertEquals("1990-05-17", customer.get("dateOfBirthStr").getAsString());
    assertEquals("Novakova", customer.get("lastName").getAsString());
  }

  @Test
  public void aPhoneNumberAndMailingCodeClearedAreRemovedAtTheBackend() throws Exception {
    // The default backend is stopped and replaced with one whose seed gives every customer a
    // mailing code of 12000, so that there is a value to clear. This is done before sign-in so
    // that the app loads the reseeded record.
    backend.stop();
    JsonObject seed = Backend.seed();
    for (JsonElement each : seed.getAsJsonArray("customers")) {
      each.getAsJsonObject().addProperty("mailingCode", "12000");
    }
    backend = AppScreens.startBackend(seed);
    Activity main = PinScreens.onSignedInMain(backend).main;
    PinScreens.tap(main.findViewById(R.id.recyclerView), "Edit personal data");
    PinScreens.waitFor(() -> main.findViewById(R.id.tf_phone_number) != null
        && ((EditText) main.findViewById(R.id.tf_phone_number)).length() > 0);

    ((EditText) main.findViewById(R.id.tf_phone_number)).setText("");
    ((EditText) main.findViewById(R.id.tf_signup_zip)).setText("");
    main.findViewById(R.id.btn_signup_next).performClick();
    PinScreens.waitFor(() -> main.findViewById(R.id.tf_phone_number) == null);
    JsonObject customer = backend.customer("anna.novak@example.com");
    // getAsString needs the property to exist, so a cleared field must be stored as an empty
    // string, not dropped. The record's JSON serves as the failure message.
    assertEquals(customer.toString(), "", customer.get("phoneNumber").getAsString());
    assertEquals(customer.toString(), "", customer.get("mailingCode").getAsString());
  }

  @Test
  public void theFormIsShownAgainWithWhatWasTypedOnceTheScreenIsRecreated() throws Exception {
    Activity main = PinScreens.onSignedInMain(backend).main;
    PinScreens.tap(main.findViewById(R.id.recyclerView), "Edit personal data");
    PinScreens.waitFor(() -> main.findViewById(R.id.tf_last_name) != null
        && ((EditText) main.findViewById(R.id.tf_last_name)).length() > 0);
    ((EditText) main.findViewById(R.id.tf_last_name)).setText("Novakova");

    // The recreated activity is a new instance, so every lookup after this goes through again, not
    // main.
    Activity again = AppScreens.recreate(main);
    PinScreens.waitFor(() -> again.findViewById(R.id.tf_last_name) != null);

    assertTrue(AppScreens.describe(again), AppScreens.describe(again).contains("Novakova"));
  }

  @Test
  public void aFirstNameChangedInThePersonalDataIsTheOneHomeGreets() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Activity main = screens.main;
    // The dashboard's data source must have a response before the test leaves home for the profile
    // tab.
    PapScreens.waitFor(() -> ((DashboardFragment) screens.current()).getDataSource().getResponse() != null);
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    PinScreens.waitFor(() -> main.findViewById(R.id.recyclerView) != null);
    PinScreens.tap(main.findViewById(R.id.recyclerView), "Edit personal data");
    PinScreens.waitFor(() -> main.findViewById(R.id.tf_first_name) != null
        && ((EditText) main.findViewById(R.id.tf_first_name)).length() > 0);
    ((EditText) main.findViewById(R.id.tf_first_name)).setText("Anicka");
    main.findViewById(R.id.btn_signup_next).performClick();
    PinScreens.waitFor(() -> main.findViewById(R.id.tf_first_name) == null);

    // Back on home, a pull after the member rose a tier greets her under the name she now has.
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.dashboard);
    PapScreens.waitFor(() -> screens.current() instanceof DashboardFragment);
    // Raising the stored tier gives the next dashboard pull something to greet. The refresh
    // listener is called directly in place of a swipe gesture.
    backend.setTier("anna.novak@example.com", "Tier_Level_3");
    new DashboardRefreshListener((DashboardFragment) screens.current()).onRefresh();
    // The greeting arrives as a TierEnterDialogFragment that becomes the current screen. Its text
    // must carry the first name just saved on the form, not the seeded one.
    PapScreens.waitFor(() -> screens.current() instanceof TierEnterDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Congratulations, Anicka!"));
  }
}

/*
 * Robolectric tests of the billing address form reached from payment details. They cover saving a
 * personal address, looking up a company by tax number, field checks, choosing a country from
 * suggestions, and how the form leaves and survives recreation. openForm signs in, or takes a
 * given session, then taps Payment details and the add-billing-address row and waits for the
 * country list. type sets a field's text and idles so the form sees it. Each test has its own
 * Backend; one test stops it to make a save fail and restarts it so a second save succeeds.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import java.net.URI;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing address form from the profile's payment details, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrEditBillingAddressTest {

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
  public void aNewPersonalAddressIsSavedAndListed() throws Exception {
    // Petr has no billing address yet: his first one takes his name (as he has just corrected it) and e-mail.
    PinScreens petr = PinScreens.onSignedInMain(backend, "petr.dvorak@example.com", "c-1002");
    PinScreens.tap(petr.main.findViewById(R.id.recyclerView), "Edit personal data");
    // Typing waits until the first-name field holds the stored value, so the change is not made
    // before the field has been filled.
    PinScreens.waitFor(() -> petr.main.findViewById(R.id.tf_first_name) != null
        && "Petr".contentEquals(((EditText) petr.main.findViewById(R.id.tf_first_name)).getText()));
    type(petr, R.id.tf_first_name, "Peter");
    petr.main.findViewById(R.id.btn_signup_next).performClick();
    // The first-name field going away means the save has returned and the profile shows again.
    PinScreens.waitFor(() -> petr.main.findViewById(R.id.tf_first_name) == null);
    PinScreens screens = openForm(petr);
    type(screens, R.id.postalCodeInput, "1011");
    type(screens, R.id.cityInput, "Budapest");
    type(screens, R.id.streetInput, "Fo utca");
    type(screens, R.id.houseNumberInput, "7");
    // A save that fails is reported, and the form shows again for another try.
    backend.stop();
    // With the backend stopped the save fails: the error shows, the loading screen hides and the
    // form stays the current destination.
    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Something went wrong. Please try again."));
    assertEquals(View.GONE, screens.main.findViewById(R.id.loadingScreen).getVisibility());
    assertEquals(R.id.createOrEditBillingAddressFragment, screens.navController.getCurrentDestination().getId());
    // The backend listens again on the port of the app's base_url, so the second save on the same
    // form reaches it without restarting the app.
    backend.listen(URI.create(screens.main.getString(R.string.base_url)).getPort());
    screens.main.findViewById(R.id.saveButton).performClick();

    // A listed address joins street, house number, postal code, city and country code; the code HU
    // was not typed.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Fo utca 7 1011 Budapest HU"));
    assertEquals(R.id.cynoNorDetailsFragment, screens.navController.getCurrentDestination().getId());
    String screen = AppScreens.describe(screens.main);
    // The row shows the edited first name on the line above the indented address.
    assertTrue(screen, screen.contains("Peter Dvorak\n  Fo utca 7 1011 Budapest HU"));
  }

  @Test
  public void aCompanyNotAllowedForBillingIsReported() throws Exception {
    PinScreens screens = openForm();
    screens.main.findViewById(R.id.primaryRadioButton).performClick();
    AppScreens.idle();
    type(screens, R.id.taxNumberInput, "87654321-2-41");
    // The lookup of this tax number must report the company as unusable for billing and keep the
    // form open.
    screens.main.findViewById(R.id.loadInfoButton).performClick();

    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("This company can't be used for billing."));
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("This company can't be used for billing."));
    assertEquals(R.id.createOrEditBillingAddressFragment, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void aLookedUpCompanyStaysACompanyAddressAndIsSaved() throws Exception {
    PinScreens screens = openForm();
    screens.main.findViewById(R.id.primaryRadioButton).performClick();
    AppScreens.idle();
    // The number is typed without hyphens; the looked-up result shows it grouped, 12345678242
    // becoming 12345678-2-42.
    type(screens, R.id.taxNumberInput, "12345678242");
    screens.main.findViewById(R.id.loadInfoButton).performClick();

    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Duna Logisztika Kft."));
    assertTrue(((RadioButton) screens.main.findViewById(R.id.primaryRadioButton)).isChecked());
    String screen = AppScreens.describe(screens.main);
    assertTrue(screen, screen.contains("12345678-2-42") && screen.contains("1095"));

    // The looked-up company is saved and listed.
    assertEquals(View.VISIBLE, screens.main.findViewById(R.id.saveButton).getVisibility());
    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.cynoNorDetailsFragment);
    String addresses = backend.customer("anna.novak@example.com").toString();
    // The backend record then holds the street that the lookup returned.
    assertTrue(addresses, addresses.contains("Soroksári út"));
  }

  @Test
  public void aFailedCheckShowsItsMessageAndKeepsTheForm() throws Exception {
    PinScreens screens = openForm();
    // An empty form fails the required-fields check first.
    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Fill in the required fields."));

    // Only the postal code is wrong here: 101 has three digits where the first test saves 1011, so
    // the postal code check gives the error.
    type(screens, R.id.postalCodeInput, "101");
    type(screens, R.id.cityInput, "Budapest");
    type(screens, R.id.streetInput, "Fo utca");
    type(screens, R.id.houseNumberInput, "7");
    screens.main.findViewById(R.id.saveButton).performClick();
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Enter a valid postal code."));
    assertEquals(R.id.createOrEditBillingAddressFragment, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void aCountryChosenFromTheSuggestionsIsTheAddresssCountry() throws Exception {
    PinScreens screens = openForm();
    type(screens, R.id.countryInput, "slov");
    // Typing part of a name fills addressList with suggestions, and tapping one puts the full
    // country name in the field.
    PinScreens.tap(screens.main.findViewById(R.id.addressList), "Slovakia");
    assertEquals("Slovakia", ((EditText) screens.main.findViewById(R.id.countryInput)).getText().toString());
    type(screens, R.id.postalCodeInput, "81101");
    type(screens, R.id.cityInput, "Bratislava");
    type(screens, R.id.streetInput, "Obchodna");
    type(screens, R.id.houseNumberInput, "2");
    screens.main.findViewById(R.id.saveButton).performClick();

    // The chosen country appears as SK in the listed address.
    PinScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Obchodna 2 81101 Bratislava SK"));
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Obchodna 2 81101 Bratislava SK"));
  }

  @Test
  public void leftWithBackTheFormGivesTheBottomNavigationBack() throws Exception {
    PinScreens screens = openForm();
    // The bottom navigation is hidden while the form is shown, and going back must bring it back.
    assertEquals(View.GONE, screens.main.findViewById(R.id.bottom_nav).getVisibility());

    ((FragmentActivity) screens.main).getOnBackPressedDispatcher().onBackPressed();
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.cynoNorDetailsFragment);
    assertEquals(View.VISIBLE, screens.main.findViewById(R.id.bottom_nav).getVisibility());
  }

  @Test
  public void recreatedTheFormKeepsWhatWasTypedAndStillHidesTheBottomNavigation() throws Exception {
    PinScreens screens = openForm();
    type(screens, R.id.cityInput, "Budapest");

    // After recreation the loop calls idle a hundred times with 10 ms sleeps, about a second, so
    // the new activity can restore its state.
    android.app.Activity again = AppScreens.recreate(screens.main);
    for (int turn = 0; turn < 100; turn++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertEquals("Budapest", ((EditText) again.findViewById(R.id.cityInput)).getText().toString());
    assertEquals(View.GONE, again.findViewById(R.id.bottom_nav).getVisibility());
  }

  /** Payment details from the profile menu, then its add-billing-address button. */
  private PinScreens openForm() throws InterruptedException {
    return openForm(PinScreens.onSignedInMain(backend));
  }

  private static PinScreens openForm(PinScreens screens) throws InterruptedException {
    RecyclerView menu = screens.main.findViewById(R.id.recyclerView);
    PinScreens.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
    PinScreens.tap(menu, "Payment details");
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.cynoNorDetailsFragment);
    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "Add a billing address");
    PinScreens.waitFor(() -> PapScreens.countriesLoaded(screens.main));
    // The assertion message is the screen description, which shows what opened instead of the
    // form.
    assertEquals(AppScreens.describe(screens.main), R.id.createOrEditBillingAddressFragment, screens.navController.getCurrentDestination().getId());
    return screens;
  }

  private static void type(PinScreens screens, int field, String text) {
    ((EditText) screens.main.findViewById(field)).setText(text);
    AppScreens.idle();
  }
}

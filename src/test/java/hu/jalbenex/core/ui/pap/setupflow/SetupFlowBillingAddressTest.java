/*
 * Robolectric tests of the billing address step in setup. addressStep hosts the card service,
 * opens the dashboard for customer c-1004, starts setup from the dashboard and fills the card
 * form. It then waits for the address step with its countries loaded. One test stops the backend
 * to make a save fail, listens again on the port from base_url and saves once more, then reads the
 * stored address from the backend. The other recreates the activity and checks that a typed field
 * survives.
 */
package hu.jalbenex.core.ui.pap.setupflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.net.URI;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The setup flow of a customer without a billing address (Tomas, c-1004): after the card, the address (again after a failed save), then the PIN. */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowBillingAddressTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private static void type(View fields, Object tag, String text) {
    ((EditText) fields.findViewWithTag(tag)).setText(text);
  }

  /** Tomas sets up paying at the pump from home: the intro, his card, then the billing address step with its countries. */
  private PapScreens addressStep() throws Exception {
    // The service is hosted before the dashboard opens, so the card form the intro shows is this
    // service's.
    PaymentServices.host(SaveCardPaymentService.class);
    PapScreens screens = PapScreens.onDashboard(backend, "tomas.horak@example.com", "c-1004");
    Bundle args = new Bundle();
    // The intro is told that setup started from the dashboard.
    args.putSerializable("setupFlowStartingPoint", SetupFlowStartingPoint.DASHBOARD);
    screens.navigate(R.integer.action_dashboard_to_setup_flow_intro, args);
    screens.click(R.id.button);
    // The card form is the latest AlertDialog shown; its fields are filled by tag.
    AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    View fields = form.getWindow().getDecorView();
    type(fields, "cardNumber", "5555 5555 5555 4444");
    type(fields, "expiryDate", "08/31");
    type(fields, "securityCode", "737");
    type(fields, "holderName", "Tomas Horak");
    form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The step counts as reached only once its countries have loaded as well, since the form is
    // filled straight after.
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.addYourBillingAddressFragment
        && PapScreens.countriesLoaded(screens.main));
    assertEquals(R.id.addYourBillingAddressFragment, screens.navController.getCurrentDestination().getId());
    return screens;
  }

  @Test
  public void billingAddressIsAskedAfterTheCardThenThePin() throws Exception {
    PapScreens screens = addressStep();
    ((EditText) screens.find(R.id.postalCodeInput)).setText("9021");
    ((EditText) screens.find(R.id.cityInput)).setText("Győr");
    ((EditText) screens.find(R.id.streetInput)).setText("Baross út");
    ((EditText) screens.find(R.id.houseNumberInput)).setText("3");
    // Lets the typed fields be processed before the backend is stopped.
    AppScreens.idle();
    // A save that fails is reported, and the form shows again for another try.
    backend.stop();
    // With the backend stopped, this save must fail.
    screens.click(R.id.saveButton);
    PapScreens.waitFor(() -> AppScreens.describe(screens.main).contains("Something went wrong. Please try again."));
    // After the failure the loading screen must be hidden so the form can be used again.
    assertEquals(View.GONE, screens.find(R.id.loadingScreen).getVisibility());
    // The backend listens again on the port of the app's base_url, so the app's next request
    // reaches it.
    backend.listen(URI.create(screens.main.getString(R.string.base_url)).getPort());
    screens.click(R.id.saveButton);
    PapScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.preSetupPinFragment);
    assertEquals(AppScreens.describe(screens.main), R.id.preSetupPinFragment, screens.navController.getCurrentDestination().getId());
    // The saved address is read from the backend's customer record, not from the screen.
    String addresses = backend.customer("tomas.horak@example.com").toString();
    assertTrue(addresses, addresses.contains("Baross út"));
    // The address carries the customer's name and e-mail, as the profile's form gives a first address.
    String address = backend.customer("tomas.horak@example.com").getAsJsonArray("billingAddresses").get(0).toString();
    assertTrue(address, address.contains("\"fullName\":\"Tomas Horak\"") && address.contains("\"email\":\"tomas.horak@example.com\""));
  }

  @Test
  public void recreatedTheAddressStepKeepsWhatWasTyped() throws Exception {
    PapScreens screens = addressStep();
    ((EditText) screens.find(R.id.cityInput)).setText("Győr");

    // The activity is recreated. 100 turns of idle plus a 10 ms sleep give at least a second for
    // the recreated screens to settle before the field is read.
    PapScreens again = PapScreens.of(AppScreens.recreate(screens.main));
    for (int turn = 0; turn < 100; turn++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    // The city typed before recreation must still be in the new activity's field.
    assertEquals("Győr", ((EditText) again.find(R.id.cityInput)).getText().toString());
  }
}

/*
 * Drives the payment setup flow of a Robolectric-run app through the home tab's navigation
 * controller. Before each test a backend is started, a customer is signed in, a customer record is
 * written to the persistent-data preferences, the main activity is launched and the controller of
 * the visible NavHostFragment is kept. Tests jump to a flow destination with navigate, press the
 * screen's buttons or type on the PIN pad. They then assert the current destination, the payment
 * handed on in each step's arguments and what the backend stored. createPin is the shared route
 * from the PIN step to the biometric step, and the backend is stopped after each test.
 */
package hu.jalbenex.core.ui.pap.setupflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricSetupData;
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem;
import hu.jalbenex.core.payment.service.PaymentServices;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.pap.pin.PinInputFragment;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinData;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The payment setup flow on the home tab, against the stand-in backend (Anna, customer c-1001). */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

  private Backend backend;
  private Activity main;
  /**
   * Found in startSignedIn; it stays null when no NavHostFragment is visible, and the first
   * navigate then throws.
   */
  private NavController home;
  /** A subscription's purchase, the payment a setup flow started from its PIN reset is for. */
  private final TypeOfPayment subscription = new TypeOfPayment.Subscription(
      new SubscriptionItem("sub-1", "Car wash", null, null, 9.9, null, "EUR", 0, null));

  @Before
  public void startSignedIn() throws Exception {
    // The backend is started before signing in because signIn is handed it.
    backend = AppScreens.startBackend();
    AppScreens.signIn(backend, "anna.novak@example.com");
    // commit, unlike apply, writes the customer record synchronously, so it is in place before the
    // activity is launched below.
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CUSTOMER", "{\"customerID\":\"c-1001\"}")
        .commit();
    main = AppScreens.launch();
    // Only a visible NavHostFragment counts; if several are visible, the last one in the manager's
    // list wins.
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        home = ((NavHostFragment) fragment).getNavController();
      }
    }
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void theDashboardsSetupActionOpensTheIntro() {
    // Only the starting point is passed here, as a Serializable; the card test below also passes
    // the payment.
    Bundle args = new Bundle();
    args.putSerializable("setupFlowStartingPoint", SetupFlowStartingPoint.DASHBOARD);
    home.navigate(R.integer.action_dashboard_to_setup_flow_intro, args);
    AppScreens.idle();

    // The navigate call plus idle must have left the intro on top of the back stack.
    assertEquals(R.id.setupFlowIntroFragment, home.getCurrentDestination().getId());
    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("Set up payment at the pump"));
    assertTrue(screen, screen.contains("Add a payment card"));

    // Its toolbar's back arrow leads back home.
    ((CoreToolbar) main.findViewById(R.id.toolbar)).getLeftIcon().performClick();
    AppScreens.idle();
    assertEquals(R.id.dashboardFragment, home.getCurrentDestination().getId());
  }

  @Test
  public void aCardEnteredInTheDropInIsStoredAndTheFlowGoesOnToThePin() throws Exception {
    PaymentServices.host(SaveCardPaymentService.class);
    Bundle args = new Bundle();
    args.putSerializable("setupFlowStartingPoint", SetupFlowStartingPoint.DASHBOARD);
    args.putParcelable("typeOfPayment", subscription);
    home.navigate(R.integer.action_dashboard_to_setup_flow_intro, args);
    AppScreens.idle();
    // The intro's main button starts card entry, which the test then picks up as the latest
    // AlertDialog.
    main.findViewById(R.id.button).performClick();
    AppScreens.idle();

    // The form's fields are found in the dialog's decor view by their tags rather than by ids.
    android.app.AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    android.view.View fields = form.getWindow().getDecorView();
    ((android.widget.EditText) fields.findViewWithTag("cardNumber")).setText("5555 5555 5555 4444");
    ((android.widget.EditText) fields.findViewWithTag("expiryDate")).setText("08/31");
    ((android.widget.EditText) fields.findViewWithTag("securityCode")).setText("737");
    ((android.widget.EditText) fields.findViewWithTag("holderName")).setText("Anna Novak");
    // The positive button submits the card; the flow then moves on asynchronously, hence the wait
    // for the PIN step.
    form.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    PinScreens.waitFor(() -> home.getCurrentDestination().getId() == R.id.preSetupPinFragment);

    assertEquals(AppScreens.describe(main), R.id.preSetupPinFragment, home.getCurrentDestination().getId());
    // Index 2 is the third stored card for c-1001, so the new card is expected after the two cards
    // this customer already has.
    String saved = backend.storedCards("c-1001").get(2).toString();
    // Card number 5555 5555 5555 4444 must be kept as last four 4444, and expiry 08/31 must be
    // kept with the four-digit year 2031.
    assertTrue(saved, saved.contains("\"lastFour\":\"4444\"") && saved.contains("\"expiryYear\":\"2031\""));
    // The PIN step is for the payment the flow was started for.
    PreSetupPinData data = home.getCurrentBackStackEntry().getArguments().getParcelable("data");
    assertEquals(subscription, data.getTypeOfPayment());
  }

  @Test
  public void thePinIsCreatedThenBiometricsSkippedAndTheSetupCompletesAndThePinAuthorisesAPayment() throws Exception {
    Bundle flow = new Bundle();
    flow.putParcelable("typeOfPayment", subscription);
    // The bundle carries only the payment; createPin navigates with it and ends on the biometric
    // step.
    createPin(flow);
    assertEquals(AppScreens.describe(main), R.id.biometricSetupFragment, home.getCurrentDestination().getId());
    // The biometric step's arguments must still carry the same subscription that was handed to the
    // PIN step.
    BiometricSetupData biometrics = home.getCurrentBackStackEntry().getArguments().getParcelable("biometricSetupData");
    assertEquals(subscription, biometrics.getTypeOfPayment());

    // Skipping biometrics leads to the completion screen, whose button returns to the dashboard.
    main.findViewById(R.id.skipButton).performClick();
    AppScreens.idle();
    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("You are all set"));

    main.findViewById(R.id.button).performClick();
    AppScreens.idle();
    assertEquals(R.id.dashboardFragment, home.getCurrentDestination().getId());

    // The new PIN authorises a payment.
    home.navigate(R.id.pinInputFragment);
    AppScreens.idle();
    // 258025 is the PIN createPin set, so the pad accepts it here.
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : "258025".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    // The PIN screen hands its result back to the dashboard entry's SavedStateHandle under its
    // authorisation-code key, which is read once the dashboard is on top again.
    PinScreens.waitFor(() -> home.getCurrentDestination().getId() == R.id.dashboardFragment);
    assertNotNull(AppScreens.describe(main), home.getCurrentBackStackEntry().getSavedStateHandle()
        .get(PinInputFragment.KEY_PAYMENT_AUTHORIZATION_CODE));
  }

  @Test
  public void backFromTheBiometricStepThePinScreenIsNoLongerLoading() throws Exception {
    // A null bundle opens the PIN step with no arguments, so no payment is involved.
    createPin(null);

    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    assertEquals(R.id.pinCreateFragment, home.getCurrentDestination().getId());
    // The loading overlay shown while the PIN was being created must be GONE after coming back,
    // not left over the screen.
    assertEquals(AppScreens.describe(main), android.view.View.GONE, main.findViewById(R.id.loadingOverlay).getVisibility());
  }

  @Test
  public void backFromTheCompletedSetupTheBiometricsPinScreenIsNoLongerLoading() throws Exception {
    // Strong biometrics are set before the flow starts, so the biometric step offers its enable
    // button.
    PinScreens.useStrongBiometrics();
    createPin(null);
    // Enabling biometrics asks for the PIN again on the biometrics PIN screen before the prompt
    // opens.
    main.findViewById(R.id.enableButton).performClick();
    AppScreens.idle();
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : "258025".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
    }
    // The PIN checked, the biometric prompt confirms it: the setup is completed.
    BiometricViewModel prompt = new ViewModelProvider((FragmentActivity) main).get(BiometricViewModel.class);
    // getCryptoObject is not public, hence reflection; the wait ends once the prompt holds a
    // crypto object, the sign that the PIN was checked and the prompt started.
    Method crypto = BiometricViewModel.class.getDeclaredMethod("getCryptoObject");
    crypto.setAccessible(true);
    // The lambda cannot throw checked exceptions, so reflection errors are rethrown as
    // AssertionError.
    PinScreens.waitFor(() -> {
      try {
        return crypto.invoke(prompt) != null;
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    });
    // The client callback is the app's AuthenticationCallback; calling its success method with a
    // result built here acts as if the user had passed the biometric check.
    Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
    callback.setAccessible(true);
    // AuthenticationResult's constructor is not public; the result is built with the prompt's own
    // crypto object and the biometric result type.
    Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
        .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
    result.setAccessible(true);
    ((BiometricPrompt.AuthenticationCallback) callback.invoke(prompt)).onAuthenticationSucceeded(
        result.newInstance(crypto.invoke(prompt), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    // The setup counts as completed only once the completion screen is on top.
    PinScreens.waitFor(() -> home.getCurrentDestination().getId() == R.id.setupCompletedFragment);

    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    // Back from the completion screen returns to the biometrics PIN screen, whose overlay must be
    // hidden again.
    assertEquals(R.id.pinInputForUseBiometricsFragment, home.getCurrentDestination().getId());
    assertEquals(AppScreens.describe(main), android.view.View.GONE, main.findViewById(R.id.loadingOverlay).getVisibility());
  }

  /** Opens the PIN step of the setup flow with its arguments and creates the PIN (typed twice), up to the biometric step. */
  private void createPin(Bundle flow) throws InterruptedException {
    // flow may be null. The pre-setup screen's button leads to the PIN pad. The twelve digits are
    // the six-digit PIN 258025 typed twice, first to create it and then to confirm it. There is an
    // idle after each key, so every press is handled before the next one.
    home.navigate(R.id.preSetupPinFragment, flow);
    AppScreens.idle();
    main.findViewById(R.id.button).performClick();
    AppScreens.idle();
    CorePinInputView pad = main.findViewById(R.id.pinInput);
    for (char digit : "258025258025".toCharArray()) {
      pad.onKeyPressed(String.valueOf(digit));
      AppScreens.idle();
    }
    PinScreens.waitFor(() -> home.getCurrentDestination().getId() == R.id.biometricSetupFragment);
  }
}

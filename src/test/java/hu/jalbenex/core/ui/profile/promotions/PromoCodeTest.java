/*
 * Opens the promo code screen on the signed-in main screen's nav controller with a promoCode
 * argument that holds no code. Codes are then redeemed either by typing them and pressing the
 * button, or by handing the scanner a QR code. Each step waits for the message it expects through
 * the shared await helper.
 */
package hu.jalbenex.core.ui.profile.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Bundle;
import android.widget.EditText;
import backend.Backend;
import com.journeyapps.barcodescanner.Camera;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The promo code screen (nothing in the app opens it yet, so the test opens it on the profile tab's
 * graph): a code typed in or scanned is redeemed once; an unknown code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void stopBackend() {
    // Camera.show is called statically, so it is reset with null after each test before the
    // backend stops, rather than left holding the scanned test's QR code.
    Camera.show(null);
    backend.stop();
  }

  @Test
  public void aTypedCodeIsRedeemedOnce() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.navController.navigate(R.id.promoCodeFragment, noPromoCode());
    AppScreens.idle();
    EditText field = screens.main.findViewById(R.id.editText);

    field.setText("SPRING31");
    screens.main.findViewById(R.id.button).performClick();
    await(screens, "This promo code is not valid.");

    // The lower-case spring30 is accepted, and the later SPRING30 is refused as already used.
    // Codes are therefore matched regardless of case and redeemed only once.
    field.setText("spring30");
    screens.main.findViewById(R.id.button).performClick();
    await(screens, "Your promo code was accepted.");

    field.setText("SPRING30");
    screens.main.findViewById(R.id.button).performClick();
    await(screens, "This promo code has already been used.");
    // After the refused repeat, the field is left empty.
    assertEquals("", field.getText().toString());
  }

  @Test
  public void aScannedCodeIsRedeemed() throws Exception {
    // The camera permission is granted before the screen opens, so scanning can start on it.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.navController.navigate(R.id.promoCodeFragment, noPromoCode());
    AppScreens.idle();

    Camera.show(PapScreens.qrCode("SPRING30"));
    await(screens, "Your promo code was accepted.");
  }

  /** The arguments its creator gives when no code came with the link: the key, without a code. */
  private static Bundle noPromoCode() {
    Bundle arguments = new Bundle();
    arguments.putString("promoCode", null);
    return arguments;
  }

  private static void await(PinScreens screens, String text) throws InterruptedException {
    // Waits for the text, then asserts it with the whole screen description as the failure
    // message, so a timeout shows what was on screen.
    PapScreens.waitFor(() -> AppScreens.describe(screens.main).contains(text));
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains(text));
  }
}

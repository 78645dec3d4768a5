package hu.jalbenex.core.ui.pap.pin.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating the payment PIN against the stand-in backend. The step before it in the app (the PIN
 * explanation of the setup flow) is not in the app yet (see PinScreens).
 */
@RunWith(RobolectricTestRunner.class)
public class PinCreateTest {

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
  public void aMismatchStartsOverAndAConfirmedPinIsStored() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    int pinCreate = screens.open(PinCreateFragment.class);
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Create a PIN"));

    screens.type("111111");
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Confirm your PIN"));
    screens.type("222222");
    TextView error = screens.main.findViewById(R.id.thirdText);
    assertEquals("The PINs do not match. Please start again.", error.getText().toString());

    screens.type("258025");
    screens.type("258025");
    // The hashed form of 258025 for customer c-1001, as the backend now keeps it.
    assertEquals("im+UD53hg1tU50nea8ZlgyzxIwDuz0EbxuHhY/wPvIU=", screens.leave(pinCreate));
  }
}

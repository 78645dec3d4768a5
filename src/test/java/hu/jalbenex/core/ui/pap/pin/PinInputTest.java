package hu.jalbenex.core.ui.pap.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Authorising a payment with the PIN, against the stand-in backend (Anna's PIN is 123456). The screen
 * that opens it in the app (the fuelling overview) is not in the app yet (see PinScreens).
 */
@RunWith(RobolectricTestRunner.class)
public class PinInputTest {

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
  public void aWrongPinShowsTheErrorAndTheRightOneAuthorisesThePayment() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    int pinInput = screens.open(PinInputFragment.class);
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Enter your PIN"));

    screens.type("111111");
    TextView error = screens.main.findViewById(R.id.thirdText);
    PinScreens.waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals("Wrong PIN. Please try again.", error.getText().toString());

    // A long press on the delete key clears what was typed; the right one typed on the pad's keys, a slip deleted on the way.
    screens.main.findViewById(R.id.pinKey7).performClick();
    screens.main.findViewById(R.id.pinKeyDelete).performLongClick();
    for (int key : new int[] {R.id.pinKey1, R.id.pinKey2, R.id.pinKey9, R.id.pinKeyDelete, R.id.pinKey3, R.id.pinKey4, R.id.pinKey5, R.id.pinKey6}) {
      screens.main.findViewById(key).performClick();
    }
    AppScreens.idle();
    assertEquals("xSMBWOM8/WTZDnr5YVGJvmq5ci2ko5ou3B+ykLTjbj8=", screens.leave(pinInput));
  }

  @Test
  public void theLastWrongTryShowsThePinBlocked() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.open(PinInputFragment.class);
    TextView error = screens.main.findViewById(R.id.thirdText);
    for (int i = 0; i < 3; i++) {
      screens.type("111111");
      PinScreens.waitFor(() -> error.getVisibility() == View.VISIBLE && screens.main.findViewById(R.id.loadingOverlay).getVisibility() != View.VISIBLE);
    }
    assertEquals("Your PIN is blocked. Please reset it.", error.getText().toString());
  }
}

package hu.jalbenex.core.ui.pap.dialog;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reset-your-PIN prompt (no action of the app opens it): its button goes on to set a new PIN. */
@RunWith(RobolectricTestRunner.class)
public class ResetYourPinTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void promptOpensThePinReset() throws Exception {
    PapScreens screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    arguments.putParcelable("typeOfPayment", TypeOfPayment.Fueling.INSTANCE);
    screens.navigate(R.id.resetYourPinDialogFragment, arguments);
    assertTrue(screens.texts(), screens.texts().contains("Forgot your PIN?"));

    screens.click(R.id.confirmButton);
    assertTrue(screens.texts(), screens.current() instanceof PinResetFragment);
  }
}

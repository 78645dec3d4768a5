/*
 * Robolectric tests of choosing a prepaid amount. setUp takes the real route: camera granted,
 * scanner opened, pump 2's code shown, the confirmation awaited, the image cleared and the pump
 * confirmed. Each test therefore starts on pump 2's payment options, then opens the amount dialog
 * with the options' button. The tests cover the limits, the favourite amount, an amount with
 * decimals from the backend, and a failed load.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.journeyapps.barcodescanner.Camera;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A confirmed pump offers the ways to pay; paying in advance asks for an amount within the limits. */
@RunWith(RobolectricTestRunner.class)
public class SelectFuelAmountTest {

  private Backend backend;
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    screens = PapScreens.onDashboard(backend);
    Bundle arguments = new Bundle();
    arguments.putSerializable("screenConfig", ScanPumpQrCodeScreenConfig.DEFAULT);
    screens.navigate(R.integer.action_dashboard_to_scan_pump_qr_code, arguments);
    Camera.show(PapScreens.qrCode("move://pump/v1/st-201/2/hu"));
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    // The image is cleared before confirming, so the scanner has no code to read after the pump is
    // confirmed.
    Camera.show(null);
    screens.click(R.id.confirmButton);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void prepaidAmountIsChosenWithinTheLimits() throws Exception {
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountOptionsFragment);
    assertTrue(screens.texts(), screens.texts().contains("Pump 2"));

    // This button opens the amount dialog, which then loads its offered amounts.
    screens.click(R.id.button);
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter() != null);
    assertTrue(screens.current() instanceof SelectFuelAmountDialogFragment);
    RecyclerView amounts = (RecyclerView) screens.find(R.id.recyclerView);
    // Laid out in a 1000 by 1000 box so that view holders exist for the row click later in the
    // test.
    amounts.measure(0, 0);
    amounts.layout(0, 0, 1000, 1000);
    // The seeded data is expected to offer exactly three amounts.
    assertEquals(3, amounts.getAdapter().getItemCount());

    EditText amount = (EditText) screens.find(R.id.amountEditText);
    // 500 is expected to be under the minimum, so confirming must show the error and keep the
    // dialog open.
    amount.setText("500");
    screens.click(R.id.amountConfirmButton);
    assertTrue(screens.texts(), screens.texts().contains("The amount is below the minimum."));
    assertTrue(screens.current() instanceof SelectFuelAmountDialogFragment);

    // The favourite amount comes first; a tap puts it in the field.
    amounts.findViewHolderForAdapterPosition(0).itemView.performClick();
    AppScreens.idle();
    // The favourite's amount is put into the field as "10000", with no decimal part.
    assertEquals("10000", amount.getText().toString());
  }

  @Test
  public void anOfferedAmountWithDecimalsShowsAsItIsTaken() throws Exception {
    // Stops the setUp backend and starts one from a changed seed. The second offered amount
    // becomes 1000050, which the checks below expect as 10000.5 (1000050 / 100 = 10000.50). It is
    // also expected to be the favourite in row 0, though it sits at index 1 in the seed.
    backend.stop();
    com.google.gson.JsonObject seed = Backend.seed();
    seed.getAsJsonArray("fuelingAmounts").get(1).getAsJsonObject().addProperty("amount", 1000050);
    backend = AppScreens.startBackend(seed);
    // Signs in on the new backend before the dialog is opened, so the amounts are requested from
    // the changed seed.
    AppScreens.signIn(backend, "anna.novak@example.com");
    screens.click(R.id.button);
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter() != null);
    RecyclerView amounts = (RecyclerView) screens.find(R.id.recyclerView);
    amounts.measure(0, 0);
    amounts.layout(0, 0, 1000, 1000);

    // Each row's item view is itself the TextView that shows the amount.
    TextView favourite = (TextView) amounts.findViewHolderForAdapterPosition(0).itemView;
    favourite.performClick();
    AppScreens.idle();
    assertEquals("10000.5", ((EditText) screens.find(R.id.amountEditText)).getText().toString());
    // The row and the field must show the same text, with the trailing zero of .50 dropped.
    assertEquals("10000.5", favourite.getText().toString());
  }

  @Test
  public void amountsThatCannotBeLoadedAreReported() throws Exception {
    // With the backend stopped, the amount request made when the dialog opens has nothing to
    // answer it.
    backend.stop();
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.texts().contains("Something went wrong."));
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Something went wrong."));
    // After the failure the loading view must be gone, not left covering the error.
    assertEquals(View.GONE, screens.find(R.id.loadingView).getVisibility());

    // Without the limits an amount typed in can't be checked: it is not taken (and the app goes on).
    ((EditText) screens.find(R.id.amountEditText)).setText("10000");
    // The typed amount is refused for lack of limits: the dialog stays and no crash ends the test.
    screens.click(R.id.amountConfirmButton);
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountDialogFragment);
  }
}

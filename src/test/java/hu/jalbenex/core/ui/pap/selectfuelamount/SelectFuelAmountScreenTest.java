/*
 * One Robolectric test of the prepaid amount opened as a full screen. setUp starts a backend and
 * opens the dashboard. The test builds the PaymentBundle for pump 2 of station st-201 by hand and
 * navigates with it, so neither scanning nor the pump list is involved. It types an amount over
 * the maximum, expects the error, then types an amount with a fraction and expects the order
 * overview.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.domain.model.pap.PaymentBundle;
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump;
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prepaid amount as a full screen, as the dashboard opens it for a pump: above the limit refused, then on to the order. */
@RunWith(RobolectricTestRunner.class)
public class SelectFuelAmountScreenTest {

  private Backend backend;
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    screens = PapScreens.onDashboard(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void amountWithinTheLimitsGoesOnToTheOrder() throws Exception {
    Bundle arguments = new Bundle();
    // The pump and station are constructed directly, with the station id also given as the
    // bundle's own station argument.
    arguments.putParcelable("paymentBundle", new PaymentBundle(new Pump(2, "95 Benzin", 615, "AVAILABLE"),
        new PumpStation("st-201", "Győr Szent István út", "Szent István út 10, Győr", null, true), "st-201", null));
    screens.navigate(R.integer.action_dashboard_to_select_fuel_amount, arguments);
    // The amount list's adapter being set is taken as the sign that the screen has loaded before
    // anything is typed.
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter() != null);
    assertTrue(screens.texts(), screens.current() instanceof SelectFuelAmountFragment);

    EditText amount = (EditText) screens.find(R.id.amountEditText);
    // 1000000 is expected to be over the maximum, so the confirm button must show the error
    // instead of moving on.
    amount.setText("1000000");
    screens.click(R.id.amountConfirmButton);
    assertTrue(screens.texts(), screens.texts().contains("The amount is above the maximum."));

    // A part of a forint typed in is the amount paid, and shown so.
    amount.setText("12000.5");
    // 12000.5 is within the limits and must reach the overview as typed. The check expects
    // "Amount: 12000.5 Ft", not a rounded figure.
    screens.click(R.id.amountConfirmButton);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingOverviewFragment);
    assertTrue(screens.texts(), screens.texts().contains("Amount: 12000.5 Ft"));
  }
}

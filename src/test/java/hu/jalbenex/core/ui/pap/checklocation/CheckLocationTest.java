/*
 * Checks the location screen's verdict for two device positions against the pay-at-the-pump
 * stations the backend returns. setUp starts the backend and grants fine location permission, so
 * the screen may read the position. checkAt plants the position as the GPS provider's last known
 * location before the main screen starts. It then opens the check-location destination directly on
 * the dashboard's navigation graph and waits for the verdict text. Each test then asserts on the
 * screen's texts for one position.
 */
package hu.jalbenex.core.ui.pap.checklocation;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The location check (README "Screens without a route": opened on the dashboard's graph): the device's
 * position against the pay-at-the-pump stations of the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckLocationTest {

  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // Without this grant the screen would not have the permission to read the planted position.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  private PapScreens checkAt(double latitude, double longitude) throws Exception {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // Set on Robolectric's shadow of the LocationManager before the screen opens, so the first
    // read already finds this position.
    Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    PapScreens screens = PapScreens.onDashboard(backend);
    // A destination id, not an action, so the screen opens on the dashboard's graph without a
    // route from a tile.
    screens.navigate(R.id.checkLocationFragment, null);
    // Either casing ends the wait, since the verdict's text starts differently depending on the
    // result.
    PapScreens.waitFor(() -> screens.texts().contains("pay at the pump") || screens.texts().contains("Pay at the pump"));
    return screens;
  }

  @Test
  public void userAtAPayAtThePumpStationIsToldSo() throws Exception {
    PapScreens screens = checkAt(47.6876, 17.6505);
    assertTrue(screens.texts(), screens.texts().contains("You are at Győr Szent István út"));
  }

  @Test
  public void userAwayFromThemSeesTheNearestOnes() throws Exception {
    // At the Fresh Corner Nyugati, which has no pay at the pump: Váci út, 1.4 km off, is the nearest that has.
    PapScreens screens = checkAt(47.5105, 19.056);
    // The nearest-stations list fills in later than the verdict text, so the test waits for its
    // first item.
    PapScreens.waitFor(() -> ((RecyclerView) screens.find(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    RecyclerView list = (RecyclerView) screens.find(R.id.recyclerView);
    // Robolectric does not lay views out, and a RecyclerView creates its item views only when laid
    // out; measuring and laying out by hand makes the rows exist so texts() can read them.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertTrue(screens.texts(), screens.texts().contains("not at a pay-at-the-pump station"));
    // startsWith checks that the verdict line comes before the rows, and the trailing " ·" matches
    // the row's start rather than the station name alone.
    assertTrue(screens.texts(), screens.texts().startsWith("You are not") && screens.texts().contains("Budapest Váci út ·"));
  }
}

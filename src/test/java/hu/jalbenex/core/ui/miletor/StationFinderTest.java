/*
 * Robolectric tests drive the station finder through the main activity. Each test starts a Backend
 * before it and stops it after, signs a user in through AppScreens, launches the activity and
 * selects the stations item of the bottom navigation. openStationsAtNyugati grants fine location
 * and simulates a GPS location before launch, so the list fills with the stations around that
 * point. answerTheStationsLocationPrompt answers a location prompt instead. Work finishing
 * elsewhere is awaited by loops that idle through AppScreens, sleep 10 ms and check a view, up to
 * 500 rounds, and assertions pass the AppScreens.describe text as their message so a failure
 * prints the screen.
 */
package hu.jalbenex.core.ui.miletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import backend.Backend;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The station finder, reached as the app reaches it: signed-in start, main screen, stations item. */
@RunWith(RobolectricTestRunner.class)
public class StationFinderTest {

  /**
   * Started fresh for each test. aFilterThatCouldNotBeLoadedCannotBeApplied stops it partway
   * through so that the filter's load fails.
   */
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
  public void theStationsTabShowsTheStationsNearTheUserOnTheMapAndInTheList() throws Exception {
    Activity main = openStationsAtNyugati();
    RecyclerView list = main.findViewById(R.id.stationList);
    // The described screen serves both as the assertion message and as the text searched for
    // names, where an earlier indexOf stands for an earlier place on screen.
    String screen = AppScreens.describe(main);

    // Nearest first, within 50 km: Győr and Prague are too far.
    assertEquals(screen, 4, list.getAdapter().getItemCount());
    assertTrue(screen, screen.indexOf("Fresh Corner Nyugati") < screen.indexOf("Budapest Váci út"));
    // A row (StationBinder): name, address, today's hours, distance.
    View row = list.findViewHolderForAdapterPosition(1).itemView;
    // Position 1 is the second-nearest station. findViewHolderForAdapterPosition finds only
    // holders that are laid out, so the row must be on screen.
    assertEquals("Budapest Váci út", ((TextView) row.findViewById(R.id.tv_station_name)).getText().toString());
    assertEquals("Váci út 1, Budapest", ((TextView) row.findViewById(R.id.tv_station_address)).getText().toString());
    assertEquals("06:00-22:00", ((TextView) row.findViewById(R.id.tv_station_status)).getText().toString());
    assertEquals("1.3 km", ((TextView) row.findViewById(R.id.tv_station_distance)).getText().toString());
    assertTrue(screen, !screen.contains("Győr"));
    List<String> pinned = new ArrayList<>();
    // The markers are read from the map returned by map(), and the expected titles follow the same
    // nearest-first order as the list.
    for (Marker marker : map(main).getMarkers()) {
      pinned.add(marker.getTitle());
    }
    assertEquals(List.of("Fresh Corner Nyugati", "Budapest Váci út", "Budaörs M1", "Budapest Üllői út"), pinned);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void eachOpenStationsPinShowsItsBrandsLogoForWhatItSells() throws Exception {
    Activity main = openStationsAtNyugati();
    List<Integer> logos = new ArrayList<>();
    for (Marker marker : map(main).getMarkers()) {
      // NATIVE graphics mode draws the pin bitmaps, so the centre pixel holds the logo's colour,
      // which is compared with the fill of the matching drawable read by logo().
      Bitmap pin = marker.getIcon();
      logos.add(pin.getPixel(pin.getWidth() / 2, pin.getHeight() / 2));
    }

    // Nyugati: a fresh corner alone; Váci út and Budaörs: fuel and a fresh corner; Üllői út: fuel alone.
    assertEquals(List.of(logo(main, R.drawable.map_pin_logo_fresh_corner), logo(main, R.drawable.map_pin_logo_mol_fresh_corner),
        logo(main, R.drawable.map_pin_logo_mol_fresh_corner), logo(main, R.drawable.map_pin_logo_mol)), logos);
  }

  @Test
  public void tappingAStationOpensItsDetailsWithTheDistanceFromTheUserAndItsTabs() throws Exception {
    Activity main = openStationsAtNyugati();
    RecyclerView list = main.findViewById(R.id.stationList);

    // Opens the details of the second-nearest station, Váci út.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    TextView distance = null;
    // The distance line counts as ready only once it contains "min", so the loop waits for the
    // driving time and not just the distance.
    for (int i = 0; i < 500 && (distance == null || !distance.getText().toString().contains("min")); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      distance = main.findViewById(R.id.distanceText);
    }
    String screen = AppScreens.describe(main);

    assertTrue(screen, screen.contains("StationDetailsFragment"));
    assertTrue(screen, screen.contains("Budapest Váci út"));
    assertTrue(screen, screen.contains("Váci út 1, Budapest"));
    // About 1.3 km from Nyugati to Váci út 1, some two minutes' drive.
    assertEquals(screen, "1.3 km · 2 min", distance.getText().toString());

    // The tabs: services, fuel prices, info.
    assertTrue(screen, screen.contains("Shop") && screen.contains("Coffee") && screen.contains("AdBlue"));
    ViewPager2 tabs = main.findViewById(R.id.viewPager);
    // With smoothScroll false the page switches at once, so one idle is enough for the tab to
    // bind.
    tabs.setCurrentItem(1, false);
    AppScreens.idle();
    screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("EVO 95") && screen.contains("EVO Diesel"));
    tabs.setCurrentItem(2, false);
    AppScreens.idle();
    screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("06:00-22:00") && screen.contains("07:00-21:00"));
    ((RecyclerView) main.findViewById(R.id.infoList)).scrollToPosition(1);
    AppScreens.idle();
    screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("Move Retail Kft.") && screen.contains("+36 1 555 0101"));
    // The station's phone number dials it, its e-mail address opens a mail to it.
    main.findViewById(R.id.tv_contact_phone).performClick();
    // getNextStartedActivity hands over and removes the next intent the activity started, so each
    // call sees only the intent of the click just before it.
    Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals(Uri.parse("tel:+36 1 555 0101"), dial.getData());
    main.findViewById(R.id.tv_contact_email).performClick();
    Intent mail = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // fromParts builds the mailto URI from its parts, so the expected value is built the same way.
    assertEquals(Uri.fromParts("mailto", "stations@move.example", null), mail.getData());
  }

  @Test
  public void aStationSellingNoFuelSaysSoInsteadOfItsPrices() throws Exception {
    Activity main = openStationsAtNyugati();
    RecyclerView list = main.findViewById(R.id.stationList);

    // Position 0 is Fresh Corner Nyugati, the nearest station and the one that sells no fuel.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    ViewPager2 tabs = null;
    // This loop waits only for the pager to exist; the fuel tab is then selected directly.
    for (int i = 0; i < 500 && (tabs = main.findViewById(R.id.viewPager)) == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    tabs.setCurrentItem(1, false);
    AppScreens.idle();

    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("Fresh Corner Nyugati"));
    assertTrue(screen, screen.contains("This station sells no fuel.") && !screen.contains("EVO 95"));
  }

  @Test
  public void theFilterShowsOnlyTheStationsOfferingTheChosenServicesAndFuels() throws Exception {
    Activity main = openStationsAtNyugati();
    // Opens the filter. The loop below treats its services list as loaded once the list exists and
    // has rows.
    main.findViewById(R.id.secondFab).performClick();
    RecyclerView services = null;
    for (int i = 0; i < 500 && (services == null || services.getAdapter().getItemCount() == 0); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      services = main.findViewById(R.id.firstRecycler);
    }
    RecyclerView fuels = main.findViewById(R.id.secondRecycler);
    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("Automatic car wash") && screen.contains("EVO Diesel"));

    // Coffee and EVO 95: Fresh Corner sells no fuel, Üllői út has no coffee. EVO 95 is a petrol: the petrol row
    // counts it.
    option(services, "Coffee").performClick();
    ((View) option(fuels, "EVO 95").getParent()).performClick();
    AppScreens.idle();
    // Clicking the row around EVO 95 must tick it. In the fuel list, option returns the row's
    // first child, which is the CheckBox itself.
    assertTrue(((CheckBox) option(fuels, "EVO 95")).isChecked());
    // The result is not used: the call throws AssertionError unless the petrol row shows the count
    // of its ticked fuels, so it works as an assertion.
    option(fuels, "Petrol\n1 selected");
    // A pull keeps the ticks not applied yet.
    Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
    pull.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.refreshLayout))).onRefresh();
    AppScreens.idle();
    // Waits until the apply button is enabled again, so the ticks are checked against the filter
    // after the refresh.
    for (int i = 0; i < 500 && !main.findViewById(R.id.button).isEnabled(); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(((CheckBox) option(fuels, "EVO 95")).isChecked() && ((CheckBox) option(services, "Coffee")).isChecked());
    // Applying replaces the list. The loop waits for exactly two rows, since the unfiltered four
    // may still be showing.
    main.findViewById(R.id.button).performClick();
    RecyclerView list = null;
    for (int i = 0; i < 500 && (list == null || list.getAdapter().getItemCount() != 2); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      list = main.findViewById(R.id.stationList);
    }
    screen = AppScreens.describe(main);
    assertEquals(screen, 2, list.getAdapter().getItemCount());
    assertTrue(screen, screen.contains("Budapest Váci út") && screen.contains("Budaörs M1"));
    assertTrue(screen, !screen.contains("Fresh Corner Nyugati") && !screen.contains("Üllői út"));
  }

  /** Applying it would keep no service and no fuel, the filters chosen before dropped. */
  @Test
  public void aFilterThatCouldNotBeLoadedCannotBeApplied() throws Exception {
    Activity main = openStationsAtNyugati();
    backend.stop();
    main.findViewById(R.id.secondFab).performClick();
    String screen = AppScreens.describe(main);
    for (int i = 0; i < 500 && !screen.contains("Something went wrong"); i++) {
      Thread.sleep(10);
      screen = AppScreens.describe(main);
    }
    assertTrue(screen, screen.contains("Something went wrong"));
    // The filter's options failed to load, so its apply button is expected to stay disabled.
    assertFalse(main.findViewById(R.id.button).isEnabled());
  }

  @Test
  public void searchingATownOffersTheMatchingPlacesAndChoosingOneShowsTheStationsAroundIt() throws Exception {
    Activity main = openStationsAtNyugati();
    EditText search = main.findViewById(R.id.searchEditText);
    RecyclerView places = main.findViewById(R.id.listView);

    // The next letter comes while the places of the first are still on their way: no error for the first.
    search.setText("bu");
    // The 200 ms pause lets the search for "bu" get under way before "bud" replaces it.
    Thread.sleep(200);
    search.setText("bud");
    Thread.sleep(200);
    // The places list turns visible once results for the typed text arrive.
    for (int i = 0; i < 500 && places.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    String screen = AppScreens.describe(main);
    assertTrue(screen, !screen.contains("Something went wrong"));
    // Accents aside, nearest the user first; towns of other names aren't offered.
    assertEquals(screen, 2, places.getAdapter().getItemCount());
    // Budapest comes before Budaörs because it is nearer the user at Nyugati.
    assertTrue(screen, screen.indexOf("Budapest") < screen.indexOf("Budaörs"));
    assertTrue(screen, !screen.contains("Győr"));
    // Clearing the field hides the places, and those of a search still on its way never show.
    search.setText("");
    AppScreens.idle();
    assertEquals(View.GONE, places.getVisibility());
    // The field is cleared straight after "b", while the search for "b" is still under way. The 50
    // rounds below give that search time to return and be dropped.
    search.setText("b");
    search.setText("");
    for (int i = 0; i < 50; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertEquals(AppScreens.describe(main), View.GONE, places.getVisibility());

    search.setText("győ");
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Győr"); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    // Choosing the first place is expected to put its name in the field, hide the places list and
    // reload the stations around it.
    places.findViewHolderForAdapterPosition(0).itemView.performClick();
    RecyclerView list = main.findViewById(R.id.stationList);
    for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 1; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    screen = AppScreens.describe(main);
    assertEquals(View.GONE, places.getVisibility());
    assertEquals("Győr", search.getText().toString());
    // Within 50 km of Győr: its one station, with its distance from the user in Budapest.
    assertEquals(screen, 1, list.getAdapter().getItemCount());
    assertTrue(screen, screen.contains("Győr Szent István út"));
    assertTrue(screen, !screen.contains("Fresh Corner Nyugati"));

    // Back from the station, the field keeps the place without offering it again, the list its stations.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    AppScreens.idle();
    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    // At least 100 rounds run before isRefreshing is read, so a refresh that starts on return has
    // begun before a false flag can end the loop.
    for (int i = 0; i < 500 && (i < 100 || ((SwipeRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing()); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    screen = AppScreens.describe(main);
    assertEquals(screen, "Győr", ((EditText) main.findViewById(R.id.searchEditText)).getText().toString());
    assertEquals(screen, View.GONE, main.findViewById(R.id.listView).getVisibility());
    assertEquals(screen, 1, ((RecyclerView) main.findViewById(R.id.stationList)).getAdapter().getItemCount());
    assertTrue(screen, screen.contains("Győr Szent István út") && !screen.contains("Fresh Corner Nyugati"));

    // Emptying the field forgets the place: the stations around the user again.
    ((EditText) main.findViewById(R.id.searchEditText)).setText("");
    // Four rows mean the list is back to the stations around the user.
    list = main.findViewById(R.id.stationList);
    for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 4; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    screen = AppScreens.describe(main);
    assertEquals(screen, 4, list.getAdapter().getItemCount());
    assertTrue(screen, screen.contains("Fresh Corner Nyugati") && !screen.contains("Győr Szent István út"));
  }

  @Test
  public void refusingPreciseLocationWithOnlyTheApproximateOneGivenWarnsThatTheLocationIsUnknown() throws Exception {
    // Only coarse location is granted beforehand, so the prompt asks for fine location alone, as
    // the next assertion checks.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    Activity main = answerTheStationsLocationPrompt(PackageManager.PERMISSION_DENIED);
    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
    // requestedPermissions is an array; List.of wraps it so it can be compared with the expected
    // list.
    assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(request.requestedPermissions));

    // Back from a station (of those around the default centre), the refusal stands: no new prompt.
    RecyclerView list = main.findViewById(R.id.stationList);
    // Waits for any row, because the list fills even though the user's location is unknown.
    for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    AppScreens.idle();
    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    AppScreens.idle();
    // assertSame compares the request objects themselves: any new prompt after going back would be
    // recorded as a new last request.
    assertSame(AppScreens.describe(main), request, Shadows.shadowOf(main).getLastRequestedPermission());
  }

  @Test
  public void grantingLocationBeforeTheDeviceHasAFixWarnsThatTheLocationIsUnknown() throws Exception {
    // No location is simulated in this test, so after the grant the device has no position to
    // report.
    answerTheStationsLocationPrompt(PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Signed-in start, then the stations item; answers its location prompt with result (a grant is given as Android
   * records it) and checks the warning that the location is unknown.
   */
  private Activity answerTheStationsLocationPrompt(int result) throws InterruptedException {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.stations);
    AppScreens.idle();
    // The last recorded request is the prompt made when the stations item was selected.
    ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
    if (result == PackageManager.PERMISSION_GRANTED) {
      // The grant is recorded on the shadow application first, so any permission check agrees with
      // the result passed to the callback.
      Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    }
    // The answer is delivered by calling the activity's callback directly, with the request code
    // and permissions of the recorded request.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    AppScreens.idle();

    String screen = AppScreens.describe(main);
    // The warning is expected in thirdToast, made visible with the unknown-location text.
    assertEquals(screen, View.VISIBLE, main.findViewById(R.id.thirdToast).getVisibility());
    assertTrue(screen, screen.contains("Your location could not be determined."));
    return main;
  }

  private static TextView option(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      // A row is either a TextView itself or a group whose first child holds the text. In the fuel
      // list that child is a CheckBox, which is a TextView. Only attached children are searched,
      // so an option scrolled off screen is not found.
      TextView row = child instanceof TextView ? (TextView) child : (TextView) ((ViewGroup) child).getChildAt(0);
      if (row.getText().toString().equals(name)) {
        return row;
      }
    }
    // Thrown so that a missing option fails the test with its name.
    throw new AssertionError(name + " is no option");
  }

  /** Signed-in start at Budapest Nyugati railway station, then the stations item; waits for the list. */
  private Activity openStationsAtNyugati() throws InterruptedException {
    // Fine location is granted before launch. answerTheStationsLocationPrompt answers a prompt
    // instead.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(47.5107);
    here.setLongitude(19.0565);
    here.setTime(System.currentTimeMillis());
    LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    // The GPS provider is enabled before the location is simulated. The Nyugati point, stamped
    // with the current time, is the origin of every distance the tests expect.
    Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Shadows.shadowOf(locationManager).simulateLocation(here);
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();

    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.stations);
    RecyclerView list = main.findViewById(R.id.stationList);
    // Right after the item is selected, the list view or its adapter may not exist yet. So each is
    // checked before the count, and the view is looked up again every round.
    for (int i = 0; i < 500 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      list = main.findViewById(R.id.stationList);
    }
    return main;
  }

  private static int logo(Activity main, int placeholder) {
    // The drawable is a GradientDrawable, and its default fill colour is the value compared with a
    // pin's centre pixel.
    return ((GradientDrawable) main.getDrawable(placeholder)).getColor().getDefaultColor();
  }

  private static GoogleMap map(Activity main) {
    GoogleMap[] map = new GoogleMap[1];
    // getMapAsync hands the map to a callback, which stores it in a one-element array because a
    // lambda can only capture effectively final locals. map[0] is read right after the call, so it
    // is set only if the callback ran during getMapAsync.
    mapFragment(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getMapAsync(m -> map[0] = m);
    return map[0];
  }

  private static SupportMapFragment mapFragment(List<Fragment> fragments) {
    // Depth first: each fragment is checked, then its own child fragments, so a map fragment
    // nested inside another is found. Returns null when there is none.
    for (Fragment fragment : fragments) {
      if (fragment instanceof SupportMapFragment) {
        return (SupportMapFragment) fragment;
      }
      SupportMapFragment found = mapFragment(fragment.getChildFragmentManager().getFragments());
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}

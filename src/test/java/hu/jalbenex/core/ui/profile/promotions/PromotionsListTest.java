/*
 * Drives the profile's promotions screen across its promo code tab and its partner offers tab. The
 * screen is opened on the signed-in main screen's nav controller with a promoCode argument. On the
 * second tab, a consent card must be accepted before the offers list appears. The tests follow
 * that consent through a failed request, a withdrawal in My consents, and a pull to refresh made
 * without a connection. showPartnerOffers builds on openPartnerOffers, and both hand back the
 * pager's list so callers can tap its rows.
 */
package hu.jalbenex.core.ui.profile.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import backend.Backend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.web.LinkHandlerActivity;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import hu.jalbenex.core.ui.rewards.RewardsScreens;
import java.lang.reflect.Field;
import java.net.URI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The profile's promotions (nothing in the app opens them, so the test opens them on the profile tab's graph):
 * the promo code and partner offers tabs; a member without the partner offers consent gives it from the tab
 * and then sees the offers, one of which opens its detail.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class PromotionsListTest {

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
  public void theConsentGivenOnTheTabShowsThePartnerOffers() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    Bundle arguments = new Bundle();
    arguments.putString("promoCode", "SPRING30");
    screens.navController.navigate(R.id.promotionsListFragment, arguments);
    AppScreens.idle();
    TabLayout tabs = screens.main.findViewById(R.id.tabLayout);
    // There are two tabs with the promo code tab first, and the SPRING30 argument is what that tab
    // then shows.
    assertEquals(2, tabs.getTabCount());
    assertEquals("Promo code", tabs.getTabAt(0).getText().toString());
    await(screens, "SPRING30");

    tabs.getTabAt(1).select();
    await(screens, "Allow personalised offers to see the offers of our partners.");
    // The list is looked up inside the ViewPager2, so the tab's list is found and not another view
    // with the same recyclerView id.
    RecyclerView list = ((ViewPager2) screens.main.findViewById(R.id.viewPager)).findViewById(R.id.recyclerView);
    PinScreens.tap(list, "Show me partner offers");
    await(screens, "Available now");

    // The whole row takes the tap.
    ((View) PinScreens.find(list, "Two tickets for the price of one").getParent()).performClick();
    await(screens, "Get my code");
    // Both the detail's text and the nav controller's destination are checked, so the tap must
    // have navigated rather than only changed the list.
    assertEquals(R.id.partnerOfferDetailFragment, screens.navController.getCurrentDestination().getId());
  }

  @Test
  public void myCouponsAboveTheOffersOpensTheRewardsOnTheirCoupons() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    BottomNavigationView navigation = screens.main.findViewById(R.id.bottom_nav);
    // Rewards is left on its Challenges tab before returning to profile, so My coupons has to
    // switch that tab to Coupons rather than find it already selected.
    navigation.setSelectedItemId(R.id.rewards);
    new RewardsScreens((FragmentActivity) screens.main).tab("Challenges");
    navigation.setSelectedItemId(R.id.profile);
    AppScreens.idle();
    RecyclerView list = showPartnerOffers(screens);

    PinScreens.tap(list, "My coupons");
    // Waits until both the bottom navigation and the rewards tab layout have moved, since either
    // one can change before the other.
    PinScreens.waitFor(() -> navigation.getSelectedItemId() == R.id.rewards && "Coupons".equals(selectedTab(screens)));
    assertEquals("Coupons", selectedTab(screens));
  }

  @Test
  public void knowMoreAboveTheOffersOpensTheirWebPage() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView list = showPartnerOffers(screens);

    PinScreens.tap(list, "Know more about partner offers");
    // Know more starts a LinkHandlerActivity whose EXTRA_URL is the gateway_partner_offers string
    // resource.
    Intent opened = Shadows.shadowOf(screens.main).getNextStartedActivity();
    assertEquals(LinkHandlerActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(screens.main.getString(R.string.gateway_partner_offers), opened.getStringExtra("EXTRA_URL"));
  }

  private static String selectedTab(PinScreens screens) {
    TabLayout tabs = screens.main.findViewById(R.id.tabLayout);
    // Answers null when no tab layout is on screen or none is selected, which is position -1.
    // Otherwise it answers the selected tab's text.
    return tabs == null || tabs.getSelectedTabPosition() < 0 ? null : String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
  }

  @Test
  public void aConsentThatCannotBeGivenIsReportedAndOfferedAgain() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView list = openPartnerOffers(screens);
    // Stopping the backend after the card is shown makes the consent request fail. The card must
    // then report the error and be offered again.
    backend.stop();

    PinScreens.tap(list, "Show me partner offers");
    await(screens, "Something went wrong. Please try again.");
    await(screens, "Allow personalised offers to see the offers of our partners.");
  }

  @Test
  public void aConsentWithdrawnInMyConsentsShowsTheConsentCardAgain() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView list = showPartnerOffers(screens);
    // Pops back to the profile menu, whose list holds the My consents row.
    screens.navController.popBackStack();
    AppScreens.idle();
    PinScreens.tap(screens.main.findViewById(R.id.recyclerView), "My consents");
    // The switch starts checked because showPartnerOffers has just given the consent, and clicking
    // it withdraws that consent.
    PapScreens.waitFor(() -> ((CompoundButton) screens.main.findViewById(R.id.partnerOffersSwitch)).isChecked());
    screens.main.findViewById(R.id.partnerOffersSwitch).performClick();
    PapScreens.waitFor(() -> false); // the withdrawal reaches the backend
    screens.navController.popBackStack();

    openPartnerOffers(screens);
    // Only the consent card may come back; the offers' Available now heading must not be shown.
    assertFalse(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Available now"));
  }

  @Test
  public void aPullThatFoundNoConnectionIsOfferedAgainOnceTheConnectionIsBack() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    RecyclerView list = showPartnerOffers(screens);
    // The list's parent is the SwipeRefreshLayout that the pull goes through.
    SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
    // The connection is reported lost and the backend is stopped, so the refresh below fails.
    AppScreens.connection(screens.main, false);
    backend.stop();

    // SwipeRefreshLayout offers no public way to fire its listener. The private mListener field is
    // therefore read by reflection and called the way a pull would call it.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    await(screens, "Something went wrong. Please try again.");
    // With no connection, the pull stays disabled after the failure.
    assertFalse(pull.isEnabled());
    // The backend listens again on the port taken from the app's base_url resource, so the app's
    // requests can reach it once the connection is reported back.
    backend.listen(URI.create(screens.main.getString(R.string.base_url)).getPort());
    AppScreens.connection(screens.main, true);

    // Reporting the connection back is enough to enable the pull again, without a refresh.
    assertTrue(pull.isEnabled());
  }

  /** Opens the promotions on their partner offers tab, waits for its consent card, answers its list. */
  private static RecyclerView openPartnerOffers(PinScreens screens) throws InterruptedException {
    Bundle arguments = new Bundle();
    // promoCode is put with a null value, so the argument key is present but carries no code.
    arguments.putString("promoCode", null);
    screens.navController.navigate(R.id.promotionsListFragment, arguments);
    AppScreens.idle();
    ((TabLayout) screens.main.findViewById(R.id.tabLayout)).getTabAt(1).select();
    await(screens, "Allow personalised offers to see the offers of our partners.");
    return ((ViewPager2) screens.main.findViewById(R.id.viewPager)).findViewById(R.id.recyclerView);
  }

  /** Opens the partner offers tab and gives the consent its card asks for; answers the list showing the offers. */
  private static RecyclerView showPartnerOffers(PinScreens screens) throws InterruptedException {
    RecyclerView list = openPartnerOffers(screens);
    PinScreens.tap(list, "Show me partner offers");
    await(screens, "Available now");
    return list;
  }

  /**
   * Polls through PapScreens.waitFor, then asserts with the screen description as the message, so
   * a timeout fails here and shows what was on screen.
   */
  private static void await(PinScreens screens, String text) throws InterruptedException {
    PapScreens.waitFor(() -> AppScreens.describe(screens.main).contains(text));
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains(text));
  }
}

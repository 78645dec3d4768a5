/*
 * Tests the profile tab of a Robolectric-run app. Each test starts a backend, signs a seeded
 * customer in, launches the main activity and selects the profile item of the bottom navigation.
 * It then works the menu's rows, dialogs and subscreens: theme, communication channel, consents,
 * plastic card, password, sign-out and deactivation. Helpers find the fragment shown by the
 * visible NavHostFragment, search the view tree for a ProfileBlockView by title while scrolling
 * the RecyclerView until it appears, and pick options in the latest AlertDialog. Slow work is
 * awaited by loops of idle plus 10 ms sleeps, up to 500 rounds. Several tests stop the backend to
 * force failures or restart it with a changed seed.
 */
package hu.jalbenex.core.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.ui.common.ProfileBlockView;
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment;
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment;
import hu.jalbenex.core.ui.profile.linkplasticcard.LinkPlasticCardFragment;
import hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked.AlreadyLinkedPlasticCardFragment;
import hu.jalbenex.core.ui.profile.password.ChangePasswordFragment;
import hu.jalbenex.core.ui.rewards.RewardsScreens;

import java.lang.reflect.Field;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The profile tab, reached as the app reaches it: signed-in start, main screen, profile item. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void stopBackend() {
    backend.stop();
    // setDefaultNightMode is process-wide, so resetting it keeps the dark theme pick from carrying
    // over into later tests.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  @Test
  public void theProfileTabShowsTheSettingsMenu() throws Exception {
    Activity main = signedInStart();
    openProfile(main);

    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains("Theme"));
    assertTrue(screen, screen.contains("Communication channel"));
    // row asserts that each title exists, scrolling the list as needed, before each row is checked
    // to be enabled.
    for (String title : new String[] {"My consents", "Change password", "Deactivate my account", "Sign out"}) {
      assertTrue(title, row(main, title).isEnabled());
    }
  }

  @Test
  public void aProfileThatCouldNotBeLoadedIsLoadedByAPull() throws Exception {
    Activity main = signedInStart();
    // With the backend stopped before the profile tab opens, the profile load fails and only the
    // error message shows.
    backend.stop();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    // Up to 500 rounds of idle plus 10 ms, about five seconds; the loop ends either way and the
    // next assertion checks that no menu row was built.
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Something went wrong. Please try again."); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertNull(findRow(main.getWindow().getDecorView(), "My consents"));
    // The backend listens again on the port of the base_url string, the address the app calls.
    backend.listen(URI.create(main.getString(R.string.base_url)).getPort());

    // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh on
    // it triggers the reload a pull would, without a swipe gesture.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refreshLayout))).onRefresh();
    openProfile(main);
    assertTrue(row(main, "My consents").isEnabled());
  }

  @Test
  public void theCustomerPicksTheDarkTheme() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("As the system"));

    // Option 1 of the theme dialog is dark. The pick recreates the activity, so the rest of the
    // test uses the activity handed back instead of main.
    Activity dark = AppScreens.recreatedBy(main, () -> pick(main, R.id.theme, 1));

    // The app switches to night mode (the activity is recreated in it) and keeps the pick.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    assertEquals("DARK", preferences().getString("KEY_DAY_NIGHT_MODE", null));
    // The menu stays readable: its titles stand out from the window (WCAG's 4.5:1 for text).
    openProfile(dark);
    // The window background is read as a ColorDrawable to get one solid colour to compare the
    // title against.
    int window = ((ColorDrawable) dark.getWindow().getDecorView().getBackground()).getColor();
    TextView title = text(row(dark, "My consents"), "My consents");
    // calculateContrast gives the luminance ratio, from 1 for equal colours up to 21 for black on
    // white.
    assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), window) >= 4.5);
  }

  /** The text view showing this text within the view. */
  private static TextView text(View view, String text) {
    // Searches depth-first: a view's own text is tested before its children, and the first match
    // in child order wins. contentEquals compares characters, so styled text with the same
    // characters matches. Returns null when nothing matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = text(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void theCustomerPicksTextMessagesAsTheirChannel() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("E-mail"));

    // Option 1 of the channel dialog is text messages; saving it goes to the backend, hence the
    // wait.
    pick(main, R.id.communication_channel, 1);
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Text message"); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Text message"));
  }

  @Test
  public void aChannelThatCannotBeKeptIsReportedAndTheRowKeepsTheFormerOne() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    // Stopped after the profile has loaded, so only saving the new channel fails.
    backend.stop();

    pick(main, R.id.communication_channel, 1);
    // This wait only sleeps; it does not idle between checks.
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Something went wrong. Please try again."); i++) {
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Something went wrong. Please try again."));
    // The row still shows the former channel and never the one that failed to save.
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("E-mail"));
    assertFalse(AppScreens.describe(main), AppScreens.describe(main).contains("Text message"));
  }

  @Test
  public void aChannelThatNeedsAPhoneIsRefusedWithoutOneThenPickedOnceAPhoneIsAdded() throws Exception {
    Activity main = startWithoutAPhone();
    openProfile(main);

    // Option 2 is a channel that needs a phone number, so it is refused at once for a customer
    // without one.
    pick(main, R.id.communication_channel, 2);

    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Add your phone number to your personal data first."));
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("E-mail"));

    row(main, "Edit personal data").performClick();
    // Waits for the personal data form to open with its next button present and enabled.
    for (int i = 0; i < 500 && (main.findViewById(R.id.btn_signup_next) == null || !main.findViewById(R.id.btn_signup_next).isEnabled()); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    ((EditText) main.findViewById(R.id.tf_phone_number)).setText("+420601234567");
    main.findViewById(R.id.btn_signup_next).performClick();
    // Since && binds tighter than ||, this runs at least 100 rounds, about one second, and then
    // goes on until My consents is back, up to 500 rounds.
    for (int i = 0; i < 100 || findRow(main.getWindow().getDecorView(), "My consents") == null && i < 500; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    // Back in the menu, the channel row knows the phone number now.
    pick(main, R.id.communication_channel, 1);
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Text message"); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertFalse(AppScreens.describe(main), AppScreens.describe(main).contains("Add your phone number to your personal data first."));
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Text message"));
  }

  /** Anna, who has given no phone number, signed in. */
  private Activity startWithoutAPhone() throws Exception {
    // Stops the running backend and removes phoneNumber from the seeded customer that
    // signedInStart signs in. It then starts a backend on that seed, listening on the base_url
    // port, before signing in.
    backend.stop();
    JsonObject seed = Backend.seed();
    for (JsonElement customer : seed.getAsJsonArray("customers")) {
      if (customer.getAsJsonObject().get("email").getAsString().equals("anna.novak@example.com")) {
        customer.getAsJsonObject().remove("phoneNumber");
      }
    }
    backend = new Backend(seed);
    backend.listen(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    return signedInStart();
  }

  /** Taps the settings row with this id and picks the option at this position. */
  private static void pick(Activity main, int id, int option) {
    // The row is clicked by view id in the menu's list, so it must be bound on screen. The option
    // is then clicked in the latest dialog's list with a null view, and with both position and id
    // set to option.
    RecyclerView list = shownFragment(main).requireView().findViewById(R.id.recyclerView);
    list.findViewById(id).performClick();
    AppScreens.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getListView().performItemClick(null, option, option);
    AppScreens.idle();
  }

  @Test
  public void signingOutAsksFirstThenStartsTheAppAnew() throws Exception {
    Activity main = signedInStart();
    openProfile(main);

    row(main, "Sign out").performClick();
    AppScreens.idle();
    // Sign out asks first: the confirmation dialog must be showing before its positive button is
    // pressed.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppScreens.idle();

    // After confirming, the splash activity is started, the stored token is gone and the main
    // activity is finishing.
    Intent next = Shadows.shadowOf(main).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    assertNull(preferences().getString("KEY_TOKEN_ID", null));
    assertTrue(main.isFinishing());
  }

  @Test
  public void theCustomerGivesAConsentAndFindsItGivenLater() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    CompoundButton personal = consentSwitch(main, R.id.personalOffersSwitch);
    assertFalse(personal.isChecked());

    // The change is sent with no visible sign of completion, so the test waits a fixed 100 rounds,
    // about a second.
    personal.performClick();
    for (int i = 0; i < 100; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    // Leaving the consents and reopening them through consentSwitch shows the stored state rather
    // than the switch just tapped.
    AppScreens.idle();

    assertTrue(consentSwitch(main, R.id.personalOffersSwitch).isChecked());
    assertFalse(consentSwitch(main, R.id.generalOffersSwitch).isChecked());

    // The rewards' challenges no longer ask for the personalised offers consent just given.
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rewards);
    // The rewards check shows that the given consent counts outside the profile screens too.
    RewardsScreens rewards = new RewardsScreens((FragmentActivity) main);
    rewards.tab("Challenges");
    assertFalse(rewards.await("Your challenges").contains("Allow personalised offers"));
  }

  @Test
  public void aConsentThatCannotBeGivenIsReportedAndShownAsNotGiven() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    CompoundButton personal = consentSwitch(main, R.id.personalOffersSwitch);
    // Stopped after the consents loaded, so only sending the change fails.
    backend.stop();

    personal.performClick();
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains("Something went wrong. Please try again."); i++) {
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Something went wrong. Please try again."));
    // After the failed send, the switch flips back to not given.
    assertFalse(personal.isChecked());
  }

  /** Opens the consents from the profile menu and waits until the customer's consents show. */
  private static CompoundButton consentSwitch(Activity main, int id) throws InterruptedException {
    // Opens the consents only when they are not shown yet, so repeated calls reuse the screen. The
    // switch is then polled until it is VISIBLE, up to 500 rounds, because it stays hidden until
    // the customer's consents load.
    if (!(shownFragment(main) instanceof ConsentsFragment)) {
      row(main, "My consents").performClick();
      AppScreens.idle();
    }
    View view = shownFragment(main).requireView().findViewById(id);
    for (int i = 0; i < 500 && view.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), view.getVisibility() == View.VISIBLE);
    return (CompoundButton) view;
  }

  @Test
  public void theCustomerLinksTheirPlasticCard() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    row(main, "My plastic card").performClick();
    AppScreens.idle();
    Fragment screen = shownFragment(main);
    assertTrue(AppScreens.describe(main), screen instanceof LinkPlasticCardFragment);

    // A number that is on no card handed out is refused.
    linkCard(screen, "7003100000000099");
    // The refusal shows in the error text, which becomes visible once the backend answers.
    View error = screen.requireView().findViewById(R.id.errorText);
    for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("We don't know a card with this number."));

    // Typed in groups of four, unlike the refused number.
    linkCard(screen, "7003 1000 0000 0017");
    // A linked card replaces the form with the already-linked screen.
    for (int i = 0; i < 500 && !(shownFragment(main) instanceof AlreadyLinkedPlasticCardFragment); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Your plastic card is linked"));

    // Back in the menu, the card row now leads straight to the linked card.
    shownFragment(main).requireView().findViewById(R.id.continueButton).performClick();
    AppScreens.idle();
    row(main, "My plastic card").performClick();
    for (int i = 0; i < 500 && !(shownFragment(main) instanceof AlreadyLinkedPlasticCardFragment); i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), shownFragment(main) instanceof AlreadyLinkedPlasticCardFragment);
  }

  private static void linkCard(Fragment screen, String number) {
    ((EditText) screen.requireView().findViewById(R.id.cardNumberInput)).setText(number);
    screen.requireView().findViewById(R.id.linkButton).performClick();
    AppScreens.idle();
  }

  @Test
  public void theCustomerChangesTheirPassword() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    row(main, "Change password").performClick();
    AppScreens.idle();
    Fragment screen = shownFragment(main);
    assertTrue(AppScreens.describe(main), screen instanceof ChangePasswordFragment);

    // The new password typed differently the second time is caught before anything is sent.
    fillIn(screen, "Secret123!", "NewSecret456!", "NewSecret457!");
    // Checked right after fillIn's idle, with no polling loop, so the mismatch message must show
    // at once.
    assertTrue(AppScreens.describe(main).contains("The two new passwords differ."));
    // So is a new password that breaks the password rules sign-up and reset hold to.
    fillIn(screen, "Secret123!", "newsecret", "newsecret");
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("The password needs 8 to 16 characters"));

    fillIn(screen, "Secret123!", "NewSecret456!", "NewSecret456!");
    // Waits while the same fragment instance is shown; any other fragment ends the wait, and the
    // assertion then requires the profile.
    for (int i = 0; i < 500 && shownFragment(main) == screen; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), shownFragment(main) instanceof ProfileFragment);

    // The old password no longer counts as the current one.
    row(main, "Change password").performClick();
    AppScreens.idle();
    // Looked up again, because a new change-password fragment was opened.
    screen = shownFragment(main);
    fillIn(screen, "Secret123!", "Other789!", "Other789!");
    View error = screen.requireView().findViewById(R.id.errorText);
    for (int i = 0; i < 500 && error.getVisibility() != View.VISIBLE; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Your current password is not right."));
  }

  @Test
  public void theCustomerDeactivatesTheirAccount() throws Exception {
    Activity main = signedInStart();
    openProfile(main);
    row(main, "Deactivate my account").performClick();
    AppScreens.idle();
    Fragment screen = shownFragment(main);
    assertTrue(AppScreens.describe(main), screen instanceof ProfileDeactivationFragment);

    screen.requireView().findViewById(R.id.deactivateButton).performClick();
    Intent next = null;
    // next is assigned inside the condition because getNextStartedActivity removes the intent it
    // returns, so a second call would not return it again.
    for (int i = 0; i < 500 && (next = Shadows.shadowOf(main).getNextStartedActivity()) == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }

    assertNotNull(next);
    assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    assertNull(preferences().getString("KEY_TOKEN_ID", null));
    // The backend must have recorded the account as deactivated; the app signing out is not
    // enough.
    assertTrue(backend.deactivated("anna.novak@example.com"));
  }

  private static void fillIn(Fragment screen, String current, String newPassword, String again) {
    // All three fields are filled before saving, and the idle lets any validation message show
    // before the caller checks it.
    View view = screen.requireView();
    ((EditText) view.findViewById(R.id.currentPasswordInput)).setText(current);
    ((EditText) view.findViewById(R.id.newPasswordInput)).setText(newPassword);
    ((EditText) view.findViewById(R.id.newPasswordAgainInput)).setText(again);
    view.findViewById(R.id.saveButton).performClick();
    AppScreens.idle();
  }

  private Activity signedInStart() {
    // Sign-in happens before launch, so the app starts signed in.
    AppScreens.signIn(backend, "anna.novak@example.com");
    return AppScreens.launch();
  }

  private static SharedPreferences preferences() {
    // The preference file the tests seed, and the one where the theme pick and the token are
    // checked.
    return RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE);
  }

  /** Taps the profile item of the bottom navigation and waits for the menu's rows. */
  private static void openProfile(Activity main) throws InterruptedException {
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    // After selecting the item, polls up to 500 rounds for the My consents row, then asserts that
    // the profile is the shown fragment.
    AppScreens.idle();
    for (int i = 0; i < 500 && findRow(main.getWindow().getDecorView(), "My consents") == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), shownFragment(main) instanceof ProfileFragment);
  }

  private static Fragment shownFragment(Activity main) {
    // A visible host with no primary fragment is passed over and the search goes on. Returns null
    // when no host has one, and callers call requireView on the result directly.
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        Fragment shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown != null) {
          return shown;
        }
      }
    }
    return null;
  }

  /** The menu row with this title, scrolled into view. */
  private static ProfileBlockView row(Activity main, String title) {
    // The whole window is searched first. Only when the row is missing is the list scrolled one
    // position at a time from the top, idling so new rows are bound, and searched after each
    // scroll, up to the adapter's item count.
    ProfileBlockView row = findRow(main.getWindow().getDecorView(), title);
    RecyclerView list = shownFragment(main).requireView().findViewById(R.id.recyclerView);
    for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
      list.scrollToPosition(position);
      AppScreens.idle();
      row = findRow(list, title);
    }
    assertNotNull(AppScreens.describe(main), row);
    return row;
  }

  /**
   * Only shown rows count: isShown requires the view and all its ancestors to be visible and
   * attached, so rows on a hidden screen are skipped. The search is depth-first, and the first
   * match in child order wins.
   */
  private static ProfileBlockView findRow(View view, String title) {
    if (view instanceof ProfileBlockView && view.isShown()
        && title.contentEquals(((ProfileBlockView) view).getTitle())) {
      return (ProfileBlockView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ProfileBlockView found = findRow(((ViewGroup) view).getChildAt(i), title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

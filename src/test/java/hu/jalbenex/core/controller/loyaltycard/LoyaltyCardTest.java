/*
 * Checks the loyalty card screen for a customer whose stored session carries a loyalty member ID.
 * Setup writes a token and a customer JSON into the persistent-data preferences before launching,
 * so the screen launched is the main screen. tapCentreItem selects the card item and returns the
 * intent the main screen started, and each test starts that intent itself. One test covers the
 * card's caption, the barcode growing on tap, and the result that switches the main screen to the
 * rewards tab. The other opens the scanning help dialog and closes it.
 */
package hu.jalbenex.core.controller.loyaltycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.main.MainActivity;
import ui.about.scanning.AboutScanningDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest {

  private MainActivity main;

  @Before
  public void signedInWithAMembership() {
    // commit writes synchronously, so the values are stored before the launch below reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit()
        .putString("KEY_TOKEN_ID", "token-1")
        .putString("KEY_CUSTOMER", "{\"customerID\":\"c-1\",\"loyaltyProgramMemberId\":\"4006381333931\"}")
        .commit();
    main = (MainActivity) AppScreens.launch();
  }

  private Intent tapCentreItem() {
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.loyalty_card);
    AppScreens.idle();
    return Shadows.shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void centreItemShowsTheCardAndItsRewardsResultOpensTheRewardsTab() {
    Intent cardIntent = tapCentreItem();
    Activity card = AppScreens.start(cardIntent);

    assertEquals(LoyaltyCardActivity.class, card.getClass());
    assertEquals("4006381333931", ((TextView) card.findViewById(R.id.captionText)).getText().toString());
    ImageView code = card.findViewById(R.id.imageView);
    // The bitmap height is taken before the tap so that the tap can be shown to enlarge it. The
    // drawable must be a BitmapDrawable, or the cast fails.
    int barcodeHeight = ((BitmapDrawable) code.getDrawable()).getBitmap().getHeight();
    code.performClick();
    assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getHeight() > barcodeHeight);

    card.findViewById(R.id.bottomText).performClick();
    ShadowActivity shadowCard = Shadows.shadowOf(card);
    assertTrue(card.isFinishing());
    // The card's result goes to the main screen explicitly, with the original intent, and idling
    // then lets the main screen switch tabs.
    Shadows.shadowOf(main).receiveResult(cardIntent, shadowCard.getResultCode(), shadowCard.getResultIntent());
    AppScreens.idle();
    assertEquals(R.id.rewards, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
  }

  @Test
  public void aboutScanningHelpOpensFromTheCardAndClosesWithItsButton() {
    Activity card = AppScreens.start(tapCentreItem());
    card.findViewById(R.id.infoText).performClick();
    Activity about = AppScreens.start(Shadows.shadowOf(card).getNextStartedActivity());

    DialogFragment dialog = (DialogFragment) ((FragmentActivity) about).getSupportFragmentManager()
        .findFragmentByTag(AboutScanningDialogFragment.class.getName());
    assertNotNull(dialog);
    String screen = AppScreens.describe(about);
    assertTrue(screen, screen.contains("fragment ui.about.scanning.AboutScanningDialogFragment"));
    dialog.requireDialog().findViewById(R.id.cancelButton).performClick();
    AppScreens.idle();
    // The dialog's cancel button also finishes the activity that hosts it.
    assertTrue(about.isFinishing());
  }
}

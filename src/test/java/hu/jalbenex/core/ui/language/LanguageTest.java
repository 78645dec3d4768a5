package hu.jalbenex.core.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.CoreApplication;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.HomeTab;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's texts in its language (English here, the device's), fetched from the blob storage as the home screen
 * opens and shown by the screens after it (the profile menu).
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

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
  public void theProfileMenuShowsTheTextsPublishedForTheLanguage() throws Exception {
    JsonObject english = new JsonObject();
    english.addProperty("settings_theme_title", "Appearance");
    backend.publishTexts("en_en", english);

    assertNotNull(profileRowAfterStart("Appearance"));
  }

  @Test
  public void textsUnchangedSinceTheDeviceFetchedThemAreTakenFromItsCopy() throws Exception {
    // An earlier run fetched the English texts after their last change (the seed's) and kept them.
    Context app = RuntimeEnvironment.getApplication();
    Files.writeString(new File(app.getFilesDir(), "lang_v1_en_en.json").toPath(), "{\"settings_theme_title\":\"Appearance\"}");
    app.getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CACHED_TEXTS_VERSION", "Wed, 2 Dec 2026 08:00:00 GMT").commit();

    assertNotNull(profileRowAfterStart("Appearance"));
  }

  @Test
  public void theBottomNavigationIsLabelledWithTheKeptTexts() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Files.writeString(new File(app.getFilesDir(), "lang_v1_en_en.json").toPath(), "{\"nav_profile\":\"Me\"}");
    app.getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CACHED_TEXTS_VERSION", "Wed, 2 Dec 2026 08:00:00 GMT").commit();

    HomeTab home = HomeTab.onSignedInMain(backend);
    BottomNavigationView navigation = home.main.findViewById(R.id.bottom_nav);
    assertEquals("Me", navigation.getMenu().findItem(R.id.profile).getTitle().toString());
  }

  /** Starts signed in on home, waits for the texts to be applied, opens the profile and finds this row. */
  private View profileRowAfterStart(String title) throws InterruptedException {
    HomeTab home = HomeTab.onSignedInMain(backend);
    CoreApplication application = (CoreApplication) RuntimeEnvironment.getApplication();
    PinScreens.waitFor(() -> application.getLanguageManager().getTranslation("settings_theme_title") != null);
    ((BottomNavigationView) home.main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    PinScreens.waitFor(() -> PinScreens.find(home.main.getWindow().getDecorView(), title) != null);
    View row = PinScreens.find(home.main.getWindow().getDecorView(), title);
    if (row == null) {
      throw new AssertionError(AppScreens.describe(home.main));
    }
    return row;
  }
}

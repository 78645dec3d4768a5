package hu.jalbenex.core.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @Test
  public void signedInStartShowsTheMainScreenWithItsBottomNavigation() {
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE)
        .edit().putString("KEY_TOKEN_ID", "token-1").commit();

    Activity activity = AppScreens.launch();

    assertEquals(MainActivity.class, activity.getClass());
    Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getMenu();
    assertEquals(5, menu.size());
    assertEquals("Home", menu.getItem(0).getTitle().toString());
    assertEquals("Tražilica", menu.getItem(1).getContentDescription().toString());
    assertEquals("Profile", menu.getItem(4).getTitle().toString());
    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("Rewards"));
  }
}

package hu.jalbenex.core.ui.profile.profileedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.google.gson.JsonObject;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.ProfileBlockView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit personal data, from the profile menu: a phone number without a valid prefix is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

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
  public void thePersonalDataIsKeptOnceThePhoneNumberHasAValidPrefix() throws Exception {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profile);
    ProfileBlockView row = null;
    for (int i = 0; i < 500 && row == null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
      row = find(main.getWindow().getDecorView(), "Edit personal data");
      RecyclerView list = shownList(main.getWindow().getDecorView());
      if (row == null && list != null) {
        list.scrollBy(0, 100);
      }
    }
    row.performClick();
    EditText phone = null;
    for (int i = 0; i < 500 && (phone == null || !"+420601234567".equals(phone.getText().toString())); i++) {
      AppScreens.idle();
      Thread.sleep(10);
      phone = main.findViewById(R.id.tf_phone_number);
    }
    assertEquals("Novak", ((EditText) main.findViewById(R.id.tf_last_name)).getText().toString());

    phone.setText("+999601234567");
    main.findViewById(R.id.btn_signup_next).performClick();
    AppScreens.idle();
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("The phone number must start with a valid country code."));

    phone.setText("+421901234567");
    ((EditText) main.findViewById(R.id.tf_dateOfBirth)).setText("1990-05-17");
    main.findViewById(R.id.btn_signup_next).performClick();
    for (int i = 0; i < 500 && main.findViewById(R.id.tf_phone_number) != null; i++) {
      AppScreens.idle();
      Thread.sleep(10);
    }
    JsonObject customer = backend.customer("anna.novak@example.com");
    assertEquals("+421901234567", customer.get("phoneNumber").getAsString());
    assertEquals("1990-05-17", customer.get("dateOfBirthStr").getAsString());
  }

  /** The profile menu's list on screen. */
  private static RecyclerView shownList(View view) {
    if (view instanceof RecyclerView && view.isShown() && view.findViewById(R.id.communication_channel) != null) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static ProfileBlockView find(View view, String title) {
    if (view instanceof ProfileBlockView && view.isShown() && title.contentEquals(((ProfileBlockView) view).getTitle())) {
      return (ProfileBlockView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ProfileBlockView found = find(((ViewGroup) view).getChildAt(i), title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

/*
 * Sends a message to customer care from the contact page's "Get in touch" form against the test
 * backend. The test opens the contact page, goes to the form, checks that an empty send only shows
 * an error, then fills subject and message and waits for the form to close. It then reads the
 * message the backend received and checks the page it returned to.
 */
package hu.jalbenex.core.ui.contactgetintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Get in touch" from the contact page: the message reaches customer care, then the form closes. */
@RunWith(RobolectricTestRunner.class)
public class ContactGetInTouchTest {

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
  public void theCustomerSendsCustomerCareAMessage() throws Exception {
    PinScreens screens = PinScreens.onSignedInMain(backend);
    screens.navController.navigate(R.id.contactMainFragment);
    AppScreens.idle();
    screens.main.findViewById(R.id.getInTouchWithUs).performClick();
    AppScreens.idle();
    // Clicking the contact page's entry must land on the form before anything is typed into it.
    assertEquals(R.id.contactGetInTouchFragment, screens.navController.getCurrentDestination().getId());

    // Without a message nothing is sent.
    screens.main.findViewById(R.id.sendButton).performClick();
    AppScreens.idle();
    // Sending with no message stays on the form and shows this error in errorText.
    assertEquals("Please write your message.", ((TextView) screens.main.findViewById(R.id.errorText)).getText().toString());

    ((EditText) screens.main.findViewById(R.id.subjectInput)).setText("Receipt");
    ((EditText) screens.main.findViewById(R.id.messageInput)).setText("Please send my receipt again.");
    screens.main.findViewById(R.id.sendButton).performClick();
    // Sending finishes off the main thread; waits until navigation is back on the contact page.
    PinScreens.waitFor(() -> screens.navController.getCurrentDestination().getId() == R.id.contactMainFragment);

    // Exactly one message must reach the backend, so the empty send before it stored nothing.
    assertEquals(1, backend.supportMessages().size());
    JsonObject message = backend.supportMessages().get(0).getAsJsonObject();
    assertEquals("Receipt", message.get("subject").getAsString());
    assertEquals("Please send my receipt again.", message.get("message").getAsString());
    // The message carries the signed-in customer's id, taken from the session, not typed on the
    // form.
    assertEquals("c-1001", message.get("customerID").getAsString());
    assertTrue(AppScreens.describe(screens.main), AppScreens.describe(screens.main).contains("Contact us"));
  }
}

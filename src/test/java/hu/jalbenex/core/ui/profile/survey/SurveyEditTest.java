/*
 * Follows the profile menu's My preferences row to the survey's two options: answering the
 * questions in the app, or opening the survey's web page. openSurveyOptions signs in and opens
 * that choice. The in-app test expands every question, ticks options found by their label through
 * option, saves, and reads the answers back from the backend's stored customer. Waiting goes
 * through a local await that polls by sleeping and then asserts.
 */
package hu.jalbenex.core.ui.profile.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import com.google.gson.JsonObject;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.pin.PinScreens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The preferences survey, from the profile menu through its two ways (here or on the web): answers kept; more
 * options than a question allows refused; the web way opens the survey's page.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyEditTest {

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
  public void theAnswersAreKeptWithinEachQuestionsLimit() throws Exception {
    Activity main = openSurveyOptions();
    // The survey has a web page too: the questions here are the first of the two ways.
    main.findViewById(R.id.firstOptionLayout).performClick();
    AppScreens.idle();

    // The questions show their options once opened; an unanswered one asks for an answer.
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Please choose an answer."));
    RecyclerView questions = main.findViewById(R.id.questionList);
    // Each question is expanded by clicking its toggle area, so that its options are laid out and
    // shown before option searches for them.
    for (int position = 0; position < questions.getAdapter().getItemCount(); position++) {
      questions.getChildAt(position).findViewById(R.id.toggle_icon_clickable_area).performClick();
      AppScreens.idle();
    }

    // Diesel answers the fuel question. Coffee, Snacks and Car wash are three interests, one more
    // than that question's limit of two, so the save is refused.
    for (String option : new String[] {"Diesel", "Coffee", "Snacks", "Car wash"}) {
      option(main.getWindow().getDecorView(), option).performClick();
      AppScreens.idle();
    }
    main.findViewById(R.id.saveButton).performClick();
    await(main, "Your preferences could not be saved.");

    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Choose up to 2."));
    // Unticking Car wash leaves Coffee and Snacks, which is within the limit of two, so the next
    // save succeeds.
    option(main.getWindow().getDecorView(), "Car wash").performClick();
    AppScreens.idle();
    main.findViewById(R.id.saveButton).performClick();
    await(main, "Your preferences were saved.");
    JsonObject answers = backend.customer("anna.novak@example.com").getAsJsonObject("surveyAnswers");
    // Answers are stored as JSON arrays of lower-case values. Diesel becomes ["diesel"], and
    // Coffee with Snacks becomes ["coffee","snacks"].
    assertEquals("[\"diesel\"]", answers.get("fuelType").toString());
    assertEquals("[\"coffee\",\"snacks\"]", answers.get("interests").toString());
  }

  @Test
  public void theFullSurveyOpensOnItsWebPage() throws Exception {
    Activity main = openSurveyOptions();
    main.findViewById(R.id.secondOptionLayout).performClick();
    // The web option starts an ACTION_VIEW intent for the survey's page rather than a screen in
    // the app.
    Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://example.com/preferences-survey", opened.getDataString());
  }

  /** Signed in, the profile tab's "My preferences" row tapped: the survey's two ways are shown. */
  private Activity openSurveyOptions() throws Exception {
    Activity main = PinScreens.onSignedInMain(backend).main;
    PinScreens.tap(main.findViewById(R.id.recyclerView), "My preferences");
    AppScreens.idle();
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains("Fill in the full survey on the web"));
    return main;
  }

  private static void await(Activity main, String text) throws InterruptedException {
    // Polls up to 500 times at 10 ms, about five seconds, without idling the main looper. It then
    // asserts with the screen description as the message.
    for (int i = 0; i < 500 && !AppScreens.describe(main).contains(text); i++) {
      Thread.sleep(10);
    }
    assertTrue(AppScreens.describe(main), AppScreens.describe(main).contains(text));
  }

  private static CompoundButton option(View view, String text) {
    // Searches depth-first from view. A CompoundButton matches only if it is shown and its text
    // equals text exactly, so options whose view or any ancestor is not visible are skipped.
    if (view instanceof CompoundButton && view.isShown() && text.contentEquals(((CompoundButton) view).getText())) {
      return (CompoundButton) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        CompoundButton found = option(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    // Answers null when no shown button in this subtree has the text; otherwise the first match in
    // child order is returned.
    return null;
  }
}

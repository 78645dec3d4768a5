package hu.jalbenex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The app's Timber logs reach Crashlytics (the real library), which keeps them in its session files. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTreeTest {

  @Test
  public void infoAndErrorLogsAndTheirExceptionsGoToCrashlytics() throws Exception {
    // Each application made before in this JVM (one a test) left its tree in Timber's static forest; only this test's
    // own stays, else their copies of each log fill Crashlytics' capped log file and push the first ones out.
    List<Timber.Tree> forest = Timber.forest();
    Timber.uprootAll();
    Timber.plant(forest.get(forest.size() - 1));
    Timber.i("wallet opened");
    Timber.d("layout measured");
    // Crashlytics (19.3.0) sizes its copy of the log for a non-fatal event while the error's own line is still being
    // written, then copies that line too, and drops the event (its log store throws) when the line is longer than the
    // copy's spare room: 16 bytes and 4 for each line already written. So the error, without stack frames, comes after
    // some steps are written, and its line fits.
    for (int card = 1; card <= 20; card++) {
      Timber.i("card %d listed", card);
    }
    File sessions = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".crashlytics.v3");
    String userLog = "";
    for (int i = 0; i < 200 && !userLog.contains("card 20 listed"); i++) {
      Thread.sleep(100);
      userLog = read(sessions, "userlog");
    }
    IllegalStateException cardExpired = new IllegalStateException("card expired");
    cardExpired.setStackTrace(new StackTraceElement[0]);
    Timber.e(cardExpired, "payment failed");
    String events = "";
    for (int i = 0; i < 200 && !(userLog.contains("payment failed") && events.contains("card expired")); i++) {
      Thread.sleep(100);
      userLog = read(sessions, "userlog");
      events = read(sessions, "event");
    }
    assertTrue(userLog, userLog.contains("wallet opened"));
    assertTrue(userLog, userLog.contains("payment failed"));
    assertFalse(userLog, userLog.contains("layout measured"));
    assertTrue(events, events.contains("java.lang.IllegalStateException"));
  }

  /** The files of Crashlytics' open sessions whose names start with prefix, as text. */
  private static String read(File root, String prefix) throws IOException {
    if (!root.exists()) {
      return "";
    }
    try (Stream<Path> files = Files.walk(root.toPath())) {
      return files.filter(p -> p.getFileName().toString().startsWith(prefix))
          .map(p -> {
            try {
              return new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
              return "";
            }
          })
          .collect(Collectors.joining("\n"));
    } catch (UncheckedIOException e) {
      return ""; // Crashlytics moved a file while it was listed: the caller reads again
    }
  }
}

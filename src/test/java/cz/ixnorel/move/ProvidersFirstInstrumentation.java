package cz.ixnorel.move;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Android installs the manifest's content providers (FirebaseInitProvider among them) before
 * Application.onCreate; Robolectric doesn't, so this shadow does it as Android would.
 * Set for every run in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class ProvidersFirstInstrumentation extends ShadowInstrumentation {

  @Implementation
  @SuppressWarnings("unchecked")
  protected void callApplicationOnCreate(Application app) throws Exception {
    // Each test is a fresh process start: Firebase's apps of an earlier test (static, kept by the
    // sandbox) would still hold that test's application.
    FirebaseApp.clearInstancesForTest();
    ProviderInfo[] providers = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
    for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
      Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
    }
    app.onCreate();
  }
}

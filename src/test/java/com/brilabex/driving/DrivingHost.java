package com.brilabex.driving;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.location.LocationManager;
import android.os.Looper;
import authlib.Auth;
import authlib.AuthConfig;
import authlib.AuthImpl;
import authlib.AuthStorage;
import authlib.SignInStateListener;
import com.brilabex.driving.core.auth.AuthHttpImpl;
import com.brilabex.driving.core.common.Logger;
import com.brilabex.driving.core.user.UserManager;
import com.brilabex.driving.licensing.BrilabexLicense;
import com.brilabex.lib.auth.ErrorCode;
import com.brilabex.lib.auth.SignInState;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Runs the driving SDK under Robolectric past its licence check (which can't pass here: the
 * native library's stand-in hands out no key), and plays Android's part for its service: binds
 * DrivingService and delivers the intents the SDK starts it with.
 */
public final class DrivingHost {
  public final Context context = RuntimeEnvironment.getApplication();
  public Driving driving;
  public DrivingService service;
  private int startId;
  private NetworkCapabilities capabilities;
  private final java.util.Set<ConnectivityManager.NetworkCallback> told =
      java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
  private final java.util.Set<Intent> delivered =
      java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

  /** Each test is a fresh app process: the SDK's process-wide singletons start empty. */
  public static void freshProcess() throws Exception {
    clear(Driving.class, "sInstance");
    Driving.setInitState(Driving.InitState.Uninitialized.INSTANCE);
    clear(Class.forName("com.brilabex.driving.core.telemetry.TelemetryManager"), "instance");
    clear(LibSettings.class, "INSTANCE");
    clear(ObservableConfiguration.class, "configuration");
    clear(ObservableVehicleSettings.class, "vehicleSettings");
    clear(Class.forName("com.brilabex.driving.core.user.UserManager"), "encryption");
    // The files directory it found for an earlier test's application.
    clear(Class.forName("com.brilabex.driving.core.common.FileManager"), "filesDir");
    // WorkManager too: an earlier test's instance and the work it still holds (its database outlives the test).
    androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance();
    if (workManager != null) {
      workManager.cancelAllWork().getResult().get();
      workManager.pruneWork().getResult().get();
    }
  }

  private static void clear(Class<?> owner, String name) throws Exception {
    Field field;
    try {
      field = owner.getDeclaredField(name);
    } catch (NoSuchFieldException e) {
      field = Class.forName(owner.getName() + "$Companion").getDeclaredField(name);
    }
    field.setAccessible(true);
    field.set(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : owner.getField("INSTANCE").get(null), null);
  }

  /** Does what Driving.initialize does once the licence is verified. */
  public Driving startPastLicenceCheck(Configuration configuration, BrilabexAuthConfig auth) throws Exception {
    freshProcess();
    Driving.Initializer init = new Driving.Initializer(context, "client-1", "user-1",
        new BrilabexLicense.KeyString("no-licence"), UserType.User, null, configuration, null, null,
        false, LogSeverity.Debug, true, auth);
    // The device's id, as Android holds one for every device.
    android.provider.Settings.System.putString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID, "device-1");
    androidkeystore.AndroidKeyStoreStandIn.install();
    // The app runs in its default process, named after its package.
    ShadowApplication.setProcessName(context.getPackageName());
    context.getApplicationInfo().processName = context.getPackageName();
    // The device is online: a validated, unmetered, not roaming network.
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
        NetworkCapabilities.NET_CAPABILITY_NOT_METERED}) {
      shadowOf(capabilities).addCapability(capability);
    }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    this.capabilities = capabilities;
    Logger.INSTANCE.init(context);
    LibSettings.Companion.get(context).initialize(init);
    UserManager.INSTANCE.setCurrentUser(context, init.getClientId(), init.getUserId(), init.getUserType());
    Constructor<Driving> constructor = Driving.class.getDeclaredConstructor(Driving.Initializer.class);
    constructor.setAccessible(true);
    driving = constructor.newInstance(init);
    Field instance = Driving.class.getDeclaredField("sInstance");
    instance.setAccessible(true);
    instance.set(null, driving);
    Driving.setInitState(Driving.InitState.Initialized.INSTANCE);
    service = Robolectric.buildService(DrivingService.class).create().get();
    shadowOf((Application) context).setComponentNameAndServiceForBindService(
        new ComponentName(context, DrivingService.class), service.onBind(null));
    return driving;
  }

  /** An auth client of the SDK's auth library, keeping its tokens in memory. */
  public static Auth auth(String authUrl, Context context) {
    AuthStorage storage = new AuthStorage() {
      private final Map<String, Object> values = new HashMap<>();
      @Override public Integer getInt(String key, Integer defaultValue) { return (Integer) values.get(key); }
      @Override public Long getLong(String key, Long defaultValue) { return (Long) values.get(key); }
      @Override public String getString(String key, String defaultValue) { return (String) values.get(key); }
      @Override public void setInt(String key, int value) { values.put(key, value); }
      @Override public void setLong(String key, long value) { values.put(key, value); }
      @Override public void setString(String key, String value) { values.put(key, value); }
    };
    SignInStateListener listener = new SignInStateListener() {
      @Override public void onStateChanged(SignInState newState) {}
      @Override public void onSignedOutWithoutRequest(ErrorCode error, String errorMessage) {}
    };
    LibSettings settings = LibSettings.Companion.get(context);
    return new AuthImpl(new AuthConfig(authUrl, settings.getAppId(), settings.getClientId(), settings.getDeviceId()),
        listener, new AuthHttpImpl(), storage, message -> kotlin.Unit.INSTANCE, message -> kotlin.Unit.INSTANCE);
  }

  /** Android's part: runs the main looper and hands started intents to the service, until done. */
  public void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 30_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent;
      while ((intent = shadowOf((Application) context).getNextStartedService()) != null) {
        // Robolectric can record one start twice; Android delivers it once.
        if (DrivingService.class.getName().equals(intent.getComponent().getClassName())
            && delivered.add(intent)) {
          service.onStartCommand(intent, 0, ++startId);
        }
        shadowOf(Looper.getMainLooper()).idle();
      }
      // Network listeners hear of the network, as Android tells them on registration.
      ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
      for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
        if (capabilities != null && told.add(callback)) {
          callback.onAvailable(connectivity.getActiveNetwork());
          callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
      }
      if (done.getAsBoolean()) return;
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out");
      }
      Thread.sleep(20);
    }
  }

  /** A GPS fix as the platform delivers it to the service's location pending intent. */
  public void deliverLocation(double latitude, double longitude, float speed, long time) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setSpeed(speed);
    location.setAccuracy(5f);
    location.setTime(time);
    Intent intent = new Intent(context, DrivingService.class)
        .setAction("Driving.LocationUpdate")
        .putExtra(LocationManager.KEY_LOCATION_CHANGED, location);
    service.onStartCommand(intent, 0, ++startId);
  }
}

// Stand-in for the Rive Android runtime (app.rive:rive-android loads a native library that cannot run on this
// host): init keeps the application context; there is no native renderer to load.
package app.rive.runtime.kotlin.core;

import android.content.Context;

public final class Rive {
    private static volatile Context appContext;

    private Rive() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

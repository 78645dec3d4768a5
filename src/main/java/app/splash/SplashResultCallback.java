package app.splash;

import android.net.Uri;

import deeplink.SplashData;

import deeplinkinfo.LinkInfo;

import hu.jalbenex.core.controller.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} implementation that is used to open a deep link
 *
 * It takes deep link from provided {@link Object} and calls {@link SplashActivity#openDeepLink(Uri)} method
 * with it.
 * If there is no data or no deep link, then {@link SplashActivity#openScreen} is called
 * with {@link SplashActivity#getNextScreen()}.
 */
public final class SplashResultCallback implements Function1 {

    /**
     * {@link SplashActivity} instance needed to make this class method calls
     */
    public final SplashActivity splashActivity;

    /**
     * Constructor that takes {@link SplashActivity} instance in parameter
     *
     * @param activity {@link SplashActivity} instance
     */
    public SplashResultCallback(SplashActivity activity) {
        this.splashActivity = activity;
    }

    /**
     * Implementation of {@link kotlin.jvm.functions.Function1#invoke(Object)}
     *
     * Takes deep link from {@link Object} provided in parameters and opens it
     * If object or its deep link is not provided, then it opens {@link SplashActivity#getNextScreen()}
     *
     * @param splashData object that contains all information needed to redirect user to particular activity
     */
    @Override
    public Object invoke(final Object splashData) {
        // Reads a static field of SplashActivity; the value is not used
        int marker = SplashActivity.classMarker;

        // With no data, the user goes to the default next screen.
        if (splashData == null) {
            splashActivity.openScreen(splashActivity.getNextScreen());
        } else {
            Uri deepLink = null;
            // A non-null argument must be a SplashData, or the cast throws ClassCastException.
            SplashData data = (SplashData) splashData;
            LinkInfo linkInfo = data.linkInfo;

            // A missing LinkInfo or a null url falls back to the next screen, the same as having
            // no data.
            if (linkInfo != null) {
                String link = linkInfo.url;
                if (link != null) {
                    deepLink = Uri.parse(link);
                }
            }

            if (deepLink == null) {
                splashActivity.openScreen(splashActivity.getNextScreen());
            } else {
                splashActivity.openDeepLink(deepLink);
            }
        }

        // Function1 needs a return value. Unit is returned, and the screen navigation above is the
        // real effect.
        return Unit.INSTANCE;
    }
}

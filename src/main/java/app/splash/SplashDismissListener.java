package app.splash;

import android.content.DialogInterface;

import hu.jalbenex.core.controller.splash.SplashActivity;

public final class SplashDismissListener implements DialogInterface.OnDismissListener {

	/** SplashActivity pointer */
	public final SplashActivity splashActivity;

	/**
	 * Constructor
	 *
	 * @param splashActivity activity to notify when the dialog is dismissed
	 */
	public SplashDismissListener(final SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	/**
	 * Notifies when dialog is removed from user view
	 *
	 * @param dialog instance of removed dialog
	 */
	@Override
	public void onDismiss(final DialogInterface dialog) {
		// The flag is set before continueStartup runs, so it is already true during that call.
		this.splashActivity.dialogDismissed = true;
		this.splashActivity.continueStartup();
	}
}

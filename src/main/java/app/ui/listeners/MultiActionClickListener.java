/*
 * Dispatches a click by kind. Kind 0 navigates an authorization fragment along a fixed action.
 * Kind 1 sends a fueling info fragment to an assistance screen whose config depends on whether the
 * station is open. Any other kind dismisses a dialog. The target is typed as
 * View.OnCreateContextMenuListener, which fragments and dialogs both implement, and each branch
 * casts it.
 */
package app.ui.listeners;

import app.ui.common.CoroutineUtils;

import app.executors.LightweightExecutorProvider;

import fuelinginfo.AssistanceScreen;

import android.app.Dialog;
import android.view.View;

import hu.jalbenex.core.domain.model.pap.PaymentBundle;
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation;
import hu.jalbenex.core.ui.authorization.AuthorizationFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceScreenConfig;

import navigation.FragmentNavigation;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class MultiActionClickListener implements View.OnClickListener {

	public final int kind;
	public final View.OnCreateContextMenuListener target;

	public MultiActionClickListener(View.OnCreateContextMenuListener target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				AuthorizationFragment fragment1 = (AuthorizationFragment) target;
				LightweightExecutorProvider.navigate(2131361884, FragmentNavigation.findNavController(fragment1), null);
				break;
			case 1:
				FuelingInfoFragment fragment2 = (FuelingInfoFragment) target;
				// The in-hours screen needs a payment bundle whose station is non-null and reports
				// open. A null bundle, a null station or a closed station all fall through to the
				// after-hours screen.
				PaymentBundle paymentBundle = fragment2.getArgs().data.getPaymentBundle();
				if (paymentBundle != null) {
					PumpStation station = paymentBundle.getStation();
					if (station != null && station.isOpen()) {
						CoroutineUtils.navigateTo(FragmentNavigation.findNavController(fragment2), new AssistanceScreen(FuelingInfoAssistanceScreenConfig.IN_OPENING_HOURS), null);
						// Returning here stops the after-hours navigation below from also running.
						return;
					}
				}

				CoroutineUtils.navigateTo(FragmentNavigation.findNavController(fragment2), new AssistanceScreen(FuelingInfoAssistanceScreenConfig.AFTER_OPENING_HOURS), null);
				break;
			default:
				((Dialog)target).dismiss();
				break;
		}
	}

}

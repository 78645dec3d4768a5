/*
 * Handles clicks for two screens, chosen by kind. Kind 0 treats the target as an authorization
 * fragment and navigates along a fixed action. Any other kind treats it as a fueling info fragment
 * and opens a dialog listing every FuelTransactionState by name. Each branch casts the target, so
 * a kind that doesn't match the target type fails with ClassCastException, and only on click.
 */
package app.ui.listeners;

import app.executors.LightweightExecutorProvider;

import base.BaseBindingFragment;

import fuelinginfo.FuelStateSelectedListener;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import hu.jalbenex.core.data.network.model.payment.FuelTransactionState;
import hu.jalbenex.core.ui.authorization.AuthorizationFragment;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment;

import navigation.FragmentNavigation;

import java.util.ArrayList;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class FuelStateClickListener implements View.OnClickListener {

	public final BaseBindingFragment target;
	public final int kind;

	public FuelStateClickListener(BaseBindingFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				LightweightExecutorProvider.navigate(2131361881, FragmentNavigation.findNavController((AuthorizationFragment) target), null);
				break;
			default:
				FuelTransactionState[] states = FuelTransactionState.values();
				ArrayList<String> names = new ArrayList<>(states.length);

				// Names follow values() order, so item position i in the dialog is the constant
				// with ordinal i.
				for (FuelTransactionState state : states) {
					names.add(state.name());
				}

				String[] array = names.toArray(new String[0]);
				FuelingInfoFragment fragment2 = (FuelingInfoFragment) target;
				AlertDialog.Builder builder = new AlertDialog.Builder(fragment2.requireContext());
				// The listener gets the same array that is shown as the items, so both hold the
				// names in one order.
				FuelStateSelectedListener listener = new FuelStateSelectedListener(fragment2, array);
				// Single-choice list of all states, nothing preselected
				AlertController.AlertParams params = builder.P;
				params.mItems = array;
				params.r = listener;
				params.u = -1;
				params.t = true;
				params.d = "FuelTransactionState selector";
				builder.d();
		}
	}

}

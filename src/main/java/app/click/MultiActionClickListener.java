/*
 * Runs one of three click actions on a shared target, chosen by index. Index 0 dismisses a Dialog,
 * and 1 navigates from a PrizeWinningGameEnteredFragment by action id R.id.webView. Any other
 * value opens rewards on the coupons start destination from a ScratchcardFragment and then closes
 * that fragment.
 */
package app.click;

import app.executors.LightweightExecutorProvider;

import app.ui.common.FragmentStringResolver;

import app.helpers.FragmentHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment;
import hu.jalbenex.core.ui.rewards.RewardsData;
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment;

import java.io.Serializable;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int index;
    public final View.OnCreateContextMenuListener target;

    public MultiActionClickListener(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        target = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ((Dialog) this.target).dismiss();
                return;
            case 1:
                PrizeWinningGameEnteredFragment enteredFragment = (PrizeWinningGameEnteredFragment) this.target;
                // Resolves the fragment's navigation controller, and dispatch wraps the action id
                // in an ActionOnlyNavDirections with no extras.
                LightweightExecutorProvider.dispatch(R.id.webView, FragmentHelper.findController(enteredFragment), null);
                return;
            default:
                ScratchcardFragment scratchcardFragment = (ScratchcardFragment) this.target;
                RewardsData rewardsData = new RewardsData(null, "START_DESTINATION_COUPONS", 0, 23);
                Bundle bundle = new Bundle();
                // The bundle stores rewardsData as a Parcelable if RewardsData implements it,
                // otherwise as a Serializable; if it is neither, navigation gets an empty bundle.
                if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putParcelable("rewardsData", (Parcelable) rewardsData);
                } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
                    bundle.putSerializable("rewardsData", rewardsData);
                }
                // Passes false and the trailing 2 through to FragmentStringResolver.navigate
                // unchanged; the fragment is closed only after navigate returns.
                FragmentStringResolver.navigate(scratchcardFragment, R.id.rewards, false, bundle, 2);
                scratchcardFragment.close();
                return;
        }
    }
}

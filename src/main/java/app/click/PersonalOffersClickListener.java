/*
 * Opens the rewards destination with a coupons start destination packed as "rewardsData" in a
 * bundle, then dismisses the personal-offers dialog that received the click.
 */
package app.click;

import app.ui.common.FragmentStringResolver;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment;
import hu.jalbenex.core.ui.rewards.RewardsData;

import java.io.Serializable;

public final class PersonalOffersClickListener implements View.OnClickListener {
    public final PersonalOffersDialogFragment fragment;

    public PersonalOffersClickListener(PersonalOffersDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PersonalOffersDialogFragment dialogFragment = fragment;
        RewardsData rewardsData = new RewardsData(null, "START_DESTINATION_COUPONS");
        Bundle bundle = new Bundle();
        // The Parcelable form is tried before the Serializable one; if RewardsData implements
        // neither, navigation proceeds with an empty bundle.
        if (Parcelable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putParcelable("rewardsData", (Parcelable) rewardsData);
        } else if (Serializable.class.isAssignableFrom(RewardsData.class)) {
            bundle.putSerializable("rewardsData", (Serializable) (Object) rewardsData);
        }
        FragmentStringResolver.navigate(dialogFragment, R.id.rewards, false, bundle);
        dialogFragment.dismiss();
    }
}

/*
 * Click listener for the already-linked plastic card screen. It forwards each click to
 * HostDialogListener with a fixed id and the fragment's navigator.
 */
package app.profile.linkplasticcard;

import android.view.View;

import app.dialogs.HostDialogListener;
import app.navigation.FragmentHelper;

import hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked.AlreadyLinkedPlasticCardFragment;

public final class AlreadyLinkedClickListener implements View.OnClickListener {
    public final AlreadyLinkedPlasticCardFragment fragment;

    public AlreadyLinkedClickListener(AlreadyLinkedPlasticCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // No extra arguments are supplied, so the third parameter is passed as null.
        HostDialogListener.dispatch(2131361879, FragmentHelper.navigatorFor(fragment), null);
    }
}

/*
 * Click listener shared by two kinds of host fragment, with actionId choosing the behaviour. Zero
 * dispatches through HostDialogListener using the already-linked fragment's navigator. Any other
 * value opens the linking screen on the host.
 */
package app.profile.linkplasticcard;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.HostDialogListener;
import app.navigation.FragmentHelper;
import app.profile.linking.LinkPlasticCardFragment;

import hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked.AlreadyLinkedPlasticCardFragment;

public final class PlasticCardClickListener  implements View.OnClickListener {
    // selects which of the two hosting fragments this listener serves
    public final int actionId;
    /**
     * Host must be an AlreadyLinkedPlasticCardFragment when actionId is 0 and a
     * LinkPlasticCardFragment otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Fragment host;

    public PlasticCardClickListener(Fragment host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId){
            case 0:
                HostDialogListener.dispatch(2131361880, FragmentHelper.navigatorFor((AlreadyLinkedPlasticCardFragment) host), null);
                break;
            // Every non-zero actionId lands here, for example both 1 and -1 call
            // openLinkingScreen.
            default:
                ((LinkPlasticCardFragment)host).openLinkingScreen();
                break;
        }
    }
}

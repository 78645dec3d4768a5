/*
 * Runs one of two deferred actions on a fragment, chosen by index. Index 0 returns a new
 * DeepLinkReader for a ProfileFragment. Any other value resets a scan-pump QR screen's view model
 * state, restarts its scan and returns Unit.
 */
package app.profile;

import app.binding.BaseBindingFragment;
import app.dashboard.actions.DeepLinkReader;
import app.scanpump.ScanPumpState;

import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeViewModel;
import hu.jalbenex.core.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileOrScanPumpAction implements Function0 {
    public final BaseBindingFragment fragment;
    public final int index;

    public ProfileOrScanPumpAction(BaseBindingFragment baseBindingFragment, int i) {
        index = i;
        fragment = baseBindingFragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                return new DeepLinkReader(profileFragment);
            default:
                // The state is set before restartScan, so the restart begins from
                // ScanPumpState.INSTANCE; the view model is fetched from the fragment separately
                // for each of the two calls.
                ScanPumpQrCodeFragment scanFragment = (ScanPumpQrCodeFragment) fragment;
                ((ScanPumpQrCodeViewModel) scanFragment.getViewModel()).setState(ScanPumpState.INSTANCE);
                ((ScanPumpQrCodeViewModel) scanFragment.getViewModel()).restartScan();
                return Unit.INSTANCE;
        }
    }
}

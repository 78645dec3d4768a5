/*
 * A no-argument callback with two branches chosen by kind. Kind 0 shows a non-cancelable dialog
 * with a text field prefilled from the stored test client id; its save button hands the field to
 * TestClientIdSaveListener. Any other kind loads an animation for a RegistrationLoadingView,
 * attaches a LoadingAnimationListener and returns the animation without starting it.
 */
package app.dashboard.actions;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.callbacks.LoadingAnimationListener;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import hu.jalbenex.core.data.persistent.PersistentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TestClientIdDialogAction implements Function0 {
    public final int kind;
    public final Object target;

    public TestClientIdDialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DashboardFragment fragment = (DashboardFragment)this.target;
                TextInputEditText input = new TextInputEditText(fragment.requireContext(), null);
                PersistentDataSource dataSource = fragment.getPersistentDataSource();
                // If the stored id is null, the field starts empty.
                input.setText(dataSource.getTestClientId());

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

                // A non-cancelable dialog ignores back presses and outside touches. Since save is
                // its only button, the dialog is closed by saving.
                builder.setCancelable(false);
                builder.setTitle("Set TestClientID to:");
                builder.setView(input);
                builder.setPositiveButton("save", new TestClientIdSaveListener(fragment, input));
                builder.show();
                return Unit.INSTANCE;
            }
            default:
                Animation animation = AnimationUtils.loadAnimation(((RegistrationLoadingView)this.target).getContext(), 2130772001);

                // The listener is given both the loading view and the animation it is attached to.
                animation.setAnimationListener(new LoadingAnimationListener((RegistrationLoadingView)this.target, animation));
                return animation;
        }
    }

}

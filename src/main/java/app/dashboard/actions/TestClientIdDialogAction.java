package app.dashboard.actions;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.callbacks.LoadingAnimationListener;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import storage.PersistentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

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
                // Index 40 must match the delegated property behind testClientIdPreference. The
                // save listener writes through the same index.
                KProperty<Object> property = PersistentDataSource.$$delegatedProperties[40];

                // The field starts with the stored value, so saving without edits keeps it.
                input.setText((String)dataSource.testClientIdPreference.getValue(property));

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

                builder.P.m = false;
                builder.P.d = "Set TestClientID to:";
                builder.P.s = input;
                // The save listener holds this same input view and reads its text when pressed.
                builder.c("save", new TestClientIdSaveListener(fragment, input));
                builder.d();
                return Unit.INSTANCE;
            }
            default:
                // Other kinds build the loading animation for a RegistrationLoadingView. It is
                // returned with its listener attached but not started.
                Animation animation = AnimationUtils.loadAnimation(((RegistrationLoadingView)this.target).getContext(), 2130772001);

                animation.setAnimationListener(new LoadingAnimationListener((RegistrationLoadingView)this.target, animation));
                return animation;
        }
    }

}

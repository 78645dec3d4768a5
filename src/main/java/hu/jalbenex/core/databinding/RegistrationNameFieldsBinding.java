/*
 * Holds a root view and two name entry fields. The constructor stores them without lookup, and
 * getRoot() returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreEditText;

public final class RegistrationNameFieldsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CoreEditText firstNameField;

    @NonNull
    public final CoreEditText lastNameField;

    /**
     * Both fields are CoreEditText, so passing last name before first name compiles and silently
     * swaps the two fields.
     */
    public RegistrationNameFieldsBinding(@NonNull final View rootView,
                                         @NonNull final CoreEditText firstNameField,
                                         @NonNull final CoreEditText lastNameField) {
        this.rootView = rootView;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

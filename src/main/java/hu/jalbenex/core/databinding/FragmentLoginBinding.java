/*
 * Keeps a login form's views under a scroll-view root, each stored once by the constructor in a
 * public final field.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

/** Binds fragment_login.xml: the e-mail and password fields, the error line and the login button. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CoreButton loginButton;

  /**
   * emailInput and passwordInput are both EditText, so their order alone decides which field holds
   * which input; swapping them still compiles.
   */
  public FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull TextView errorText, @NonNull CoreButton loginButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.loginButton = loginButton;
  }

  /**
   * Returns the ScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}

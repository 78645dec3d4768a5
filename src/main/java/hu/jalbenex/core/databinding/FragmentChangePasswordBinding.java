/*
 * Gathers a password form's views under a scroll-view root, each stored once by the constructor in
 * a public final field that can't be re-pointed later.
 */
package hu.jalbenex.core.databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

/**
 * Binds fragment_change_password.xml: the current password, the new one twice, the error line and
 * the save button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText currentPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText newPasswordAgainInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CoreButton saveButton;

  /**
   * Three EditText parameters come in a row: current, new, then new again. They are matched only
   * by position, so swapping two compiles and silently changes which input each field refers to.
   */
  public FragmentChangePasswordBinding(@NonNull ScrollView rootView, @NonNull EditText currentPasswordInput,
      @NonNull EditText newPasswordInput, @NonNull EditText newPasswordAgainInput, @NonNull TextView errorText,
      @NonNull CoreButton saveButton) {
    this.rootView = rootView;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordAgainInput = newPasswordAgainInput;
    this.errorText = errorText;
    this.saveButton = saveButton;
  }

  /**
   * Narrows ViewBinding's return type to ScrollView, so callers get the scroll view without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root, a CheckBox and a RecyclerView, all passed in through the
 * constructor; getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAutoLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rememberCheckBox;

  /**
   * The RecyclerView lists nothing until an adapter and a layout manager are set, and this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView accountList;

  public FragmentAutoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rememberCheckBox, @NonNull RecyclerView accountList) {
    this.rootView = rootView;
    this.rememberCheckBox = rememberCheckBox;
    this.accountList = accountList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

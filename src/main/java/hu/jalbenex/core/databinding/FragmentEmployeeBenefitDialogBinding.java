/*
 * Holds a dialog's views and, through bind, can find them itself: each one is looked up by id
 * under a given root and passed to the constructor. The three rows are kept as ViewBinding objects
 * whose getRoot returns the row view found at bind time.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

/**
 * Binds fragment_employee_benefit_dialog.xml: the pulsing picture, the close and icon images, three benefit rows
 * (item_employee_benefit.xml) and the button.
 */
public final class FragmentEmployeeBenefitDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView close;

  /**
   * Typed as ViewBinding, so only the row's root view is reachable, through getRoot.
   */
  @NonNull
  public final ViewBinding benefitRow1;

  @NonNull
  public final ViewBinding benefitRow2;

  @NonNull
  public final ViewBinding benefitRow3;

  @NonNull
  public final CoreButton button;

  public FragmentEmployeeBenefitDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView container,
      @NonNull ImageView iconImage, @NonNull ImageView close, @NonNull ViewBinding benefitRow1,
      @NonNull ViewBinding benefitRow2, @NonNull ViewBinding benefitRow3, @NonNull CoreButton button) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.close = close;
    this.benefitRow1 = benefitRow1;
    this.benefitRow2 = benefitRow2;
    this.benefitRow3 = benefitRow3;
    this.button = button;
  }

  /**
   * The given view must be the LinearLayout root, or the cast throws ClassCastException.
   * findViewById returns null for an id that is not in the tree, and that value is passed on
   * unchecked.
   */
  @NonNull
  public static FragmentEmployeeBenefitDialogBinding bind(@NonNull View view) {
    // Each row is looked up once into a local, so its lambda returns that same view on every
    // getRoot call instead of searching again.
    View row1 = view.findViewById(R.id.benefitRow1);
    View row2 = view.findViewById(R.id.benefitRow2);
    View row3 = view.findViewById(R.id.benefitRow3);
    // ViewBinding's only abstract method is getRoot, so a lambda such as () -> row1 is itself a
    // binding whose root is that row.
    return new FragmentEmployeeBenefitDialogBinding((LinearLayout) view, view.findViewById(R.id.container),
        view.findViewById(R.id.iconImage), view.findViewById(R.id.close), () -> row1, () -> row2, () -> row3,
        view.findViewById(R.id.button));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

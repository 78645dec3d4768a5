/*
 * Keeps twenty-five references for a FrameLayout-rooted summary screen, assigned once by the
 * constructor. The screen has a header with a done button, a details section, three label and
 * value pairs (only the first two with icons), a nested ScrollView and a footer of text views.
 * Callers read the fields directly, and getRoot returns the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_summary.xml data binding.
 *
 */
public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreButton doneButton;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RemoteTextView nameText;

  @NonNull
  public final RemoteTextView dateText;

  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final RemoteTextView statusText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RemoteTextView firstLabelText;

  @NonNull
  public final RemoteTextView firstValueText;

  /**
   * Icons exist only for the first and second label pairs. The third pair, thirdLabelText and
   * thirdValueText, has no matching image field.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RemoteTextView secondLabelText;

  @NonNull
  public final RemoteTextView secondValueText;

  @NonNull
  public final RemoteTextView thirdLabelText;

  @NonNull
  public final RemoteTextView thirdValueText;

  /**
   * A ScrollView nested under the FrameLayout root, not the root itself. Scrolling code should
   * target this field, while attaching uses getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RemoteTextView noteText;

  @NonNull
  public final RemoteTextView termsText;

  @NonNull
  public final RemoteTextView contactText;

  @NonNull
  public final RemoteTextView linkText;

  @NonNull
  public final RemoteTextView footerText;

  /**
   * Parameters follow field order. Sixteen RemoteTextView, three ConstraintLayout and two
   * ImageView parameters share types, so swapping, for example, the first and second value texts
   * compiles but mislabels the screen.
   */
  public FragmentSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull RemoteTextView titleText,
      @NonNull CoreButton doneButton, @NonNull ConstraintLayout detailsLayout,
      @NonNull RemoteTextView nameText, @NonNull RemoteTextView dateText,
      @NonNull RemoteTextView amountText, @NonNull CoreToast toast,
      @NonNull RemoteTextView statusText, @NonNull ImageView firstIcon,
      @NonNull RemoteTextView firstLabelText, @NonNull RemoteTextView firstValueText,
      @NonNull ImageView secondIcon, @NonNull RemoteTextView secondLabelText,
      @NonNull RemoteTextView secondValueText, @NonNull RemoteTextView thirdLabelText,
      @NonNull RemoteTextView thirdValueText, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout footerLayout, @NonNull RemoteTextView noteText,
      @NonNull RemoteTextView termsText, @NonNull RemoteTextView contactText,
      @NonNull RemoteTextView linkText, @NonNull RemoteTextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.doneButton = doneButton;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.toast = toast;
    this.statusText = statusText;
    this.firstIcon = firstIcon;
    this.firstLabelText = firstLabelText;
    this.firstValueText = firstValueText;
    this.secondIcon = secondIcon;
    this.secondLabelText = secondLabelText;
    this.secondValueText = secondValueText;
    this.thirdLabelText = thirdLabelText;
    this.thirdValueText = thirdValueText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.termsText = termsText;
    this.contactText = contactText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root, which encloses scrollView rather than being it.
    return rootView;
  }
}

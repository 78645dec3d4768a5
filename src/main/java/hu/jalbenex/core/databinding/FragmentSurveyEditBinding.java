/*
 * Stores six references for a ConstraintLayout-rooted survey editing screen: two toasts, a nested
 * loading binding, a question list and a save button. The constructor sets each final field once,
 * and getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

/**
 * Class describing fragment_survey_edit.xml data binding.
 *
 */
public final class FragmentSurveyEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first of two CoreToast fields. errorToast is a separate reference, so showing one does not
   * affect the other through this binding.
   */
  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final CoreButton saveButton;

  @NonNull
  public final CoreToast errorToast;

  /**
   * toast comes second and errorToast last. Both are CoreToast, so swapping them compiles but
   * routes messages to the wrong view.
   */
  public FragmentSurveyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loadingBinding,
      @NonNull RecyclerView questionList, @NonNull CoreButton saveButton,
      @NonNull CoreToast errorToast) {
    this.rootView = rootView;
    this.toast = toast;
    this.loadingBinding = loadingBinding;
    this.questionList = questionList;
    this.saveButton = saveButton;
    this.errorToast = errorToast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

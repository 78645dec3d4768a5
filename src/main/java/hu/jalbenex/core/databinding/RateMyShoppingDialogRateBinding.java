/*
 * Holds the views of a rating dialog: a rate slider, a tag container, a text field, a submit
 * button and a title, all inside a scroll view and a content layout. The constructor only stores
 * the references it is given, and getRoot() returns the outer rootLayout rather than
 * contentLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import hu.jalbenex.core.ui.common.ColorfulRateSliderView;
import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class RateMyShoppingDialogRateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ColorfulRateSliderView rateSlider;

    @NonNull
    public final CoreButton submitButton;

    @NonNull
    public final CoreEditText editText;

    @NonNull
    public final FlexboxLayout tagsContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RemoteTextView titleText;

    /**
     * Arguments are positional and their order differs from the field order: root, editText,
     * tagsContainer, scrollView, rateSlider, contentLayout, titleText, submitButton. The first and
     * sixth are both ConstraintLayout, so swapping rootLayout and contentLayout still compiles,
     * and getRoot() would then return the inner layout.
     */
    public RateMyShoppingDialogRateBinding(@NonNull final ConstraintLayout rootLayout,
                                           @NonNull final CoreEditText editText,
                                           @NonNull final FlexboxLayout tagsContainer,
                                           @NonNull final NestedScrollView scrollView,
                                           @NonNull final ColorfulRateSliderView rateSlider,
                                           @NonNull final ConstraintLayout contentLayout,
                                           @NonNull final RemoteTextView titleText,
                                           @NonNull final CoreButton submitButton) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.tagsContainer = tagsContainer;
        this.scrollView = scrollView;
        this.rateSlider = rateSlider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

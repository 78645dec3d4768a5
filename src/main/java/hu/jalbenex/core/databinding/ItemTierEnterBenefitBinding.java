/*
 * Checks that a view holds two required children, a text and an image, and then wraps that view as
 * a ConstraintLayout root. Only the root is kept; the children it checks are not stored.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jalbenex.core.R;

public final class ItemTierEnterBenefitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemTierEnterBenefitBinding(@NonNull final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemTierEnterBenefitBinding bind(@NonNull final View view) {
        // The id variable records the lookup in progress, so the exception names the first child
        // that is missing. For example, if text is found but image is not, id is R.id.image when
        // the exception is thrown.
        int id = R.id.text;
        final TextView text = ViewBindings.findChildViewById(view, id);
        if(text != null) {
            id = R.id.image;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if(imageView != null) {
                // The cast throws ClassCastException if the checked view is not a
                // ConstraintLayout, even when both children are present.
                return new ItemTierEnterBenefitBinding((ConstraintLayout) view);
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

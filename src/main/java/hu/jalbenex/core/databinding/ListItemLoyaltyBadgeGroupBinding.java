/*
 * Implements ViewBinding without holding any views, and getRoot() returns null instead of a layout
 * root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemLoyaltyBadgeGroupBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}

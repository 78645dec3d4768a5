/*
 * Holds typed references to a tabbed screen with a tab layout, a ViewPager2 and two toasts, all
 * set once by the constructor; getRoot returns the frame root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.jalbenex.core.ui.common.CoreTabLayout;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentPromotionsListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final CoreTabLayout tabLayout;
    /**
     * ViewPager2 shows no pages until an adapter is set on it.
     */
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * This field has the same type as toast, so swapping the two constructor arguments still
     * compiles.
     */
    @NonNull
    public final CoreToast secondToast;

    public FragmentPromotionsListBinding(@NonNull FrameLayout rootLayout,
            @NonNull CoreToast toast, @NonNull CoreTabLayout tabLayout,
            @NonNull ViewPager2 viewPager, @NonNull CoreToast secondToast) {
        this.rootLayout = rootLayout;
        this.toast = toast;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.secondToast = secondToast;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

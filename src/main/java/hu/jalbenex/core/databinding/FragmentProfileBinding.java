/*
 * Holds typed references to a screen with a list inside a swipe-to-refresh container, two toasts
 * and a nested loading-overlay binding, all set once by the constructor; getRoot returns the frame
 * root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoreSwipeRefreshLayout refreshLayout;
    /**
     * This field has the same type as toast, so swapping them still compiles; the constructor
     * takes toast second and this one last.
     */
    @NonNull
    public final CoreToast secondToast;

    public FragmentProfileBinding(@NonNull FrameLayout rootLayout, @NonNull CoreToast toast,
            @NonNull LoadingFullScreenBinding loadingOverlay,
            @NonNull RecyclerView recyclerView, @NonNull CoreSwipeRefreshLayout refreshLayout,
            @NonNull CoreToast secondToast) {
        this.rootLayout = rootLayout;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondToast = secondToast;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

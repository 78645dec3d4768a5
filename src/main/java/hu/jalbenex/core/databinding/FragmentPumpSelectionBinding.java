/*
 * Holds typed references to a selection screen: a list inside a swipe-to-refresh container, a
 * text, a button, a toolbar, a toast and a nested loading-overlay binding. All are set once by the
 * constructor. No lookups or checks happen here, and getRoot returns the frame root for attaching
 * the tree.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPumpSelectionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CoreButton button;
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
    public final RemoteTextView text;
    @NonNull
    public final CoreSwipeRefreshLayout refreshLayout;
    @NonNull
    public final CoreToolbar toolbar;

    public FragmentPumpSelectionBinding(@NonNull FrameLayout rootLayout,
            @NonNull CoreButton button, @NonNull CoreToast toast,
            @NonNull LoadingFullScreenBinding loadingOverlay, @NonNull RecyclerView recyclerView,
            @NonNull RemoteTextView text, @NonNull CoreSwipeRefreshLayout refreshLayout,
            @NonNull CoreToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
        this.text = text;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

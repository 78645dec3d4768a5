/*
 * Keeps a frame-layout root with a text line, a recycler view, a toast and a loading overlay, each
 * fixed in a final field by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;

/** Binds the location check (CheckLocationFragment): its message, the stations list, a toast and the loading overlay. */
public final class FragmentCheckLocationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoreToast toast;
    /**
     * The overlay is held as a LoadingFullScreenBinding rather than as a view, so its own members
     * are reached through this object.
     */
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;

    public FragmentCheckLocationBinding(@NonNull FrameLayout rootLayout, @NonNull TextView text,
            @NonNull RecyclerView recyclerView, @NonNull CoreToast toast,
            @NonNull LoadingFullScreenBinding loadingOverlay) {
        this.rootLayout = rootLayout;
        this.text = text;
        this.recyclerView = recyclerView;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Returns the frame layout typed only as View, so callers that need the FrameLayout type
     * should read rootLayout instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

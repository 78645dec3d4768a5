/*
 * Holds typed references to a scrolling screen with a button and an image, set once by the
 * constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentPrizeWinningGameEnteredBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CoreButton button;
    @NonNull
    public final ImageView imageView;

    public FragmentPrizeWinningGameEnteredBinding(@NonNull ScrollView scrollView,
            @NonNull CoreButton button, @NonNull ImageView imageView) {
        this.scrollView = scrollView;
        this.button = button;
        this.imageView = imageView;
    }

    /**
     * The root is the ScrollView itself, so the button and image lie within its scrolling content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }
}

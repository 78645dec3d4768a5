/*
 * Resolves every child of a gauge-style tier meter from one ConstraintLayout root. The children
 * are a pointer and its shadow, a points label, a fireworks animation, tier markers, status
 * indicators with their labels, and two visibility groups. The constructor is private, so bind()
 * is the only entry point. Each field is looked up once, at construction, and never refreshed. The
 * root's children must therefore already be in the hierarchy before bind() is called, and views
 * added later are not picked up.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import cz.ixnorel.move.R;

/** The tier-o-meter's views (mol_tiero_meter, merged into the MolTieroMeter it binds). */
public final class MolTieroMeterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView gaugePointer;
    @NonNull
    public final ImageView gaugePointerShadow;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final LottieAnimationView fireworksAnimation;
    @NonNull
    public final View dots;
    @NonNull
    public final View currentTierCover;
    @NonNull
    public final TextView currentTierLabel;
    @NonNull
    public final View currentTierCircle;
    @NonNull
    public final ImageView carIcon;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ImageView tierStatusLeftIndicator;
    @NonNull
    public final TextView tierStatusLeftLabel;
    @NonNull
    public final ImageView tierStatusRightIndicator;
    @NonNull
    public final TextView tierStatusRightLabel;
    /**
     * These two ConstraintLayout Group fields let callers switch visibility for whole sets of
     * referenced views at once, one set for the offline state and one for the online state.
     */
    @NonNull
    public final Group tiero2OfflineViews;
    @NonNull
    public final Group tiero2OnlineViews;

    private MolTieroMeterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each lookup uses findViewById, which searches the root and its descendants. Nothing here
        // checks the results, so an ID that is absent leaves its field null despite the
        // annotation, unlike a bind that throws on a missing view.
        gaugePointer = rootView.findViewById(R.id.gauge_pointer);
        gaugePointerShadow = rootView.findViewById(R.id.gauge_pointer_shadow);
        pointsText = rootView.findViewById(R.id.points_text);
        fireworksAnimation = rootView.findViewById(R.id.fireworks_animation);
        dots = rootView.findViewById(R.id.dots);
        currentTierCover = rootView.findViewById(R.id.current_tier_cover);
        currentTierLabel = rootView.findViewById(R.id.current_tier_label);
        currentTierCircle = rootView.findViewById(R.id.current_tier_circle);
        carIcon = rootView.findViewById(R.id.car_icon);
        infoButton = rootView.findViewById(R.id.info_button);
        tierStatusLeftIndicator = rootView.findViewById(R.id.tier_status_left_indicator);
        tierStatusLeftLabel = rootView.findViewById(R.id.tier_status_left_label);
        tierStatusRightIndicator = rootView.findViewById(R.id.tier_status_right_indicator);
        tierStatusRightLabel = rootView.findViewById(R.id.tier_status_right_label);
        tiero2OfflineViews = rootView.findViewById(R.id.tiero2_offline_views);
        tiero2OnlineViews = rootView.findViewById(R.id.tiero2_online_views);
    }

    /** Binds the views that mol_tiero_meter merged into [root]. */
    @NonNull
    public static MolTieroMeterBinding bind(@NonNull ConstraintLayout root) {
        return new MolTieroMeterBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

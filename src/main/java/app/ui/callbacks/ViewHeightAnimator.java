/*
 * Sets the host's pager height to match the content view, blended toward an extra view's height by
 * a fraction, and returns the pager, or null when there is none.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class ViewHeightAnimator implements Function0 {

    public final PagerScrollSynchronizer host;

    public final View contentView;

    public final View extraView;

    public final float fraction;

    public ViewHeightAnimator(PagerScrollSynchronizer host, View contentView, View extraView, float fraction) {
        this.host = host;
        this.contentView = contentView;
        this.extraView = extraView;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        View view = this.host.pager;
        // With no pager, nothing is measured and null is returned.
        if (view != null) {
            float width = contentView.getWidth();
            // 1073741824 is MeasureSpec.EXACTLY, fixing the width at the current one; 0 is
            // UNSPECIFIED, so the content's natural height at that width is measured.
            contentView.measure(View.MeasureSpec.makeMeasureSpec((int) width, 1073741824),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredHeight = contentView.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            View view2 = extraView;
            if (view2 != null) {
                float width2 = view2.getWidth();
                view2
                        .measure(View.MeasureSpec.makeMeasureSpec((int) width2, 1073741824),
                                View.MeasureSpec.makeMeasureSpec(0, 0));
                int height = view2.getMeasuredHeight();
                // For example, content 200, extra 500 and fraction 0.25 give 200 + (int)(0.25 ×
                // 300) = 275. Fraction 0 keeps the content height and 1 gives the extra view's
                // height.
                measuredHeight = ((int) (fraction * (height - measuredHeight))) + measuredHeight;
            }
            // Without an extra view, the pager simply gets the content's measured height.
            layoutParams.height = measuredHeight;
            view.setLayoutParams(layoutParams);
            view.invalidate();
        } else {
            view = null;
        }
        // The same pager view is returned, with its new layout params applied and a redraw
        // requested.
        return view;
    }
}

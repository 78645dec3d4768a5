/*
 * Reports a rate from a slider: calls the slider's onRateSelected callback with the one-based
 * value of a zero-based index.
 */
package app.ui.callbacks;

import hu.jalbenex.core.ui.common.ColorfulRateSliderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderRateSelector implements Runnable {

    public final ColorfulRateSliderView sliderView;

    public final int index;

    public SliderRateSelector(ColorfulRateSliderView sliderView, int index) {
        this.sliderView = sliderView;
        this.index = index;
    }

    @Override
    public final void run() {
        ColorfulRateSliderView colorfulRateSliderView = this.sliderView;
        // The callback is read when run, not when this runnable was made, so a later replacement
        // is used and a null one is skipped.
        Function1<? super Integer, Unit> function1 = colorfulRateSliderView.onRateSelected;
        if (function1 != null) {
            // One is added to the zero-based index; for example, index 0 reports 1 and index 4
            // reports 5.
            function1.invoke(Integer.valueOf(this.index + 1));
        }
    }
}

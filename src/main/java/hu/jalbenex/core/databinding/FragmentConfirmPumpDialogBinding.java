/*
 * Keeps a linear-layout root with a station line, a pump line and two plain Android buttons, one
 * to confirm and one to rescan. All of them are set once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmPumpDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stationText;

  @NonNull
  public final TextView pumpText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button rescanButton;

  /**
   * confirmButton comes before rescanButton and both are Button. Swapping the two arguments
   * compiles but leaves each field on the other button.
   */
  public FragmentConfirmPumpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView stationText,
      @NonNull TextView pumpText, @NonNull Button confirmButton, @NonNull Button rescanButton) {
    this.rootView = rootView;
    this.stationText = stationText;
    this.pumpText = pumpText;
    this.confirmButton = confirmButton;
    this.rescanButton = rescanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Groups the views of a QR-scanning screen: a BarcodeView scanner, a FrameLayout container, title
 * and subtitle texts, a toolbar, two toasts and a nested loading binding. Every reference is final
 * and assigned once in the constructor, so callers read views straight from the fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentScanPumpQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loading;

  /**
   * This is a second CoreToast, kept apart from toast so the two can be shown independently. The
   * binding gives neither of them a fixed role.
   */
  @NonNull
  public final CoreToast errorToast;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView subtitleText;

  @NonNull
  public final CoreToolbar toolbar;

  public FragmentScanPumpQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull FrameLayout container, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loading, @NonNull CoreToast errorToast,
      @NonNull RemoteTextView titleText, @NonNull RemoteTextView subtitleText,
      @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.container = container;
    this.toast = toast;
    this.loading = loading;
    this.errorToast = errorToast;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Pairs an IssuerListRecyclerView root with a RecyclerView as a ViewBinding; both references are
 * fixed at construction, and getRoot returns the root as a View.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.issuerlist.internal.ui.view.IssuerListRecyclerView;

public final class IssuerListRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final IssuerListRecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public IssuerListRecyclerViewBinding(@NonNull IssuerListRecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns rootView, not recyclerView, so a caller that attaches the binding's root adds the
   * outer custom view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the main screen's root layout and its three child views, all handed in through the public
 * constructor and kept in public final fields; no layout is inflated and no view is looked up
 * here, so the caller must build them first.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for the main screen: the tabs' nav-host container, the bottom navigation and the
 * debug log text.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHostContainer;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView logView;

  /**
   * Arguments are stored as given; NonNull is a tool hint, not a run-time check.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navHostContainer, @NonNull BottomNavigationView bottomNav,
      @NonNull TextView logView) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
    this.bottomNav = bottomNav;
    this.logView = logView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds the camera variant of the bottom navigation layout, whose root is a BottomNavigationView
 * exposed both by getRoot and as bnbcBottomNav. Both inflate overloads end in bind, which checks
 * for null and casts the root instead of looking up child ids.
 */
package com.miterio.translatorai.features.bottombar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miterio.translatorai.features.bottombar.R;

public final class BottomNavigationBarCameraBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * Refers to the root view itself, so changes made through it and through getRoot affect the same
   * widget.
   */
  @NonNull
  public final BottomNavigationView bnbcBottomNav;

  private BottomNavigationBarCameraBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bnbcBottomNav) {
    this.rootView = rootView;
    this.bnbcBottomNav = bnbcBottomNav;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_navigation_bar_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarCameraBinding bind(@NonNull View rootView) {
    // Explicit null check gives a NullPointerException naming the argument before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavigationView bnbcBottomNav = (BottomNavigationView) rootView;

    return new BottomNavigationBarCameraBinding((BottomNavigationView) rootView, bnbcBottomNav);
  }
}

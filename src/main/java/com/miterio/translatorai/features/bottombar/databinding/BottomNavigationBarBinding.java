/*
 * Wraps the bottom navigation layout, whose root view is itself the BottomNavigationView, so
 * getRoot and bnbBottomNav return one object. Both inflate overloads build the view from the
 * layout and hand it to bind, which only casts the root rather than searching for children.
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

public final class BottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * Same object as rootView; there is no child lookup because the layout's only bound view is its
   * root.
   */
  @NonNull
  public final BottomNavigationView bnbBottomNav;

  private BottomNavigationBarBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bnbBottomNav) {
    this.rootView = rootView;
    this.bnbBottomNav = bnbBottomNav;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with a ClassCastException if the view passed in is not a BottomNavigationView.
    BottomNavigationView bnbBottomNav = (BottomNavigationView) rootView;

    return new BottomNavigationBarBinding((BottomNavigationView) rootView, bnbBottomNav);
  }
}

/*
 * Binds the activity_main layout to typed fields for its banner slot, bottom navigation bar,
 * fragment container and toolbar. Both inflate overloads end in bind, which looks up each child in
 * a fixed order, builds nested bindings for the two included layouts, and stops at the first ID it
 * cannot find with a NullPointerException naming it.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;
import com.miterio.translatorai.features.bottombar.databinding.BottomNavigationBarBinding;
import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout amBannerContainer;

  @NonNull
  public final BottomNavigationBarBinding amBottomNavigationView;

  @NonNull
  public final FrameLayout amContainer;

  @NonNull
  public final FragmentContainerView amFragmentContainer;

  @NonNull
  public final ToolBarBinding amToolbar;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout amBannerContainer,
      @NonNull BottomNavigationBarBinding amBottomNavigationView,
      @NonNull FrameLayout amContainer, @NonNull FragmentContainerView amFragmentContainer,
      @NonNull ToolBarBinding amToolbar) {
    this.rootView = rootView;
    this.amBannerContainer = amBannerContainer;
    this.amBottomNavigationView = amBottomNavigationView;
    this.amContainer = amContainer;
    this.amFragmentContainer = amFragmentContainer;
    this.amToolbar = amToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, so bind gets the
    // right view; the optional addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every path that finds all views returns from inside this labeled block, so reaching the code
    // after it always means a lookup failed and id holds that lookup's ID.
    missingId: {
      id = R.id.amBannerContainer;
      FrameLayout amBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (amBannerContainer == null) {
        break missingId;
      }

      id = R.id.amBottomNavigationView;
      View amBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (amBottomNavigationView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives a null view.
      BottomNavigationBarBinding binding_amBottomNavigationView = BottomNavigationBarBinding.bind(amBottomNavigationView);

      // Taken from the root without a lookup, so this step cannot fail on a missing ID; it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout amContainer = (FrameLayout) rootView;

      id = R.id.amFragmentContainer;
      FragmentContainerView amFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (amFragmentContainer == null) {
        break missingId;
      }

      id = R.id.amToolbar;
      View amToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_amToolbar = ToolBarBinding.bind(amToolbar);

      return new ActivityMainBinding((FrameLayout) rootView, amBannerContainer,
          binding_amBottomNavigationView, amContainer, amFragmentContainer, binding_amToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

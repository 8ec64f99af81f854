/*
 * Gives typed access to the views of the activity_camera layout so callers skip findViewById and
 * casts. inflate builds the layout and passes its root to bind, which also works on a root
 * inflated elsewhere. bind finds each required view, wraps the included toolbar and camera bottom
 * bar in their own binding classes, and throws as soon as one is missing.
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
import com.miterio.translatorai.features.bottombar.databinding.BottomNavigationBarCameraBinding;
import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The inflated root; acContainer refers to this same FrameLayout, since bind casts the root for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView aFragmentContainer;

  @NonNull
  public final FrameLayout acBannerContainer;

  /**
   * A nested binding for the included bottom bar, not a View; its children are reached through it.
   */
  @NonNull
  public final BottomNavigationBarCameraBinding acBottomNavigationViewCamera;

  @NonNull
  public final FrameLayout acContainer;

  @NonNull
  public final ToolBarBinding acToolbar;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView aFragmentContainer, @NonNull FrameLayout acBannerContainer,
      @NonNull BottomNavigationBarCameraBinding acBottomNavigationViewCamera,
      @NonNull FrameLayout acContainer, @NonNull ToolBarBinding acToolbar) {
    this.rootView = rootView;
    this.aFragmentContainer = aFragmentContainer;
    this.acBannerContainer = acBannerContainer;
    this.acBottomNavigationViewCamera = acBottomNavigationViewCamera;
    this.acContainer = acContainer;
    this.acToolbar = acToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned, while a given parent still
    // supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view for the message below.
    missingId: {
      id = R.id.aсFragmentContainer;
      FragmentContainerView aFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aFragmentContainer == null) {
        break missingId;
      }

      id = R.id.acBannerContainer;
      FrameLayout acBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (acBannerContainer == null) {
        break missingId;
      }

      id = R.id.acBottomNavigationViewCamera;
      View acBottomNavigationViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (acBottomNavigationViewCamera == null) {
        break missingId;
      }
      BottomNavigationBarCameraBinding binding_acBottomNavigationViewCamera = BottomNavigationBarCameraBinding.bind(acBottomNavigationViewCamera);

      // The root is the container, so no lookup runs and id is not updated; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout acContainer = (FrameLayout) rootView;

      id = R.id.acToolbar;
      View acToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_acToolbar = ToolBarBinding.bind(acToolbar);

      return new ActivityCameraBinding((FrameLayout) rootView, aFragmentContainer,
          acBannerContainer, binding_acBottomNavigationViewCamera, acContainer,
          binding_acToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

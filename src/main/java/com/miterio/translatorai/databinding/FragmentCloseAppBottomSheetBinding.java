/*
 * Binds the fragment_close_app_bottom_sheet layout to typed fields: a banner FrameLayout, two
 * MaterialButtons and a title TextView, with the ConstraintLayout root also exposed as
 * fcabsContainer. bind looks up the four children and throws NullPointerException naming the first
 * one missing; inflate creates the tree and calls bind.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miterio.translatorai.R;

public final class FragmentCloseAppBottomSheetBinding implements ViewBinding {
  /**
   * Same object as fcabsContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fcabsBannerAdHMS;

  @NonNull
  public final MaterialButton fcabsButtonCancel;

  @NonNull
  public final MaterialButton fcabsButtonClose;

  @NonNull
  public final ConstraintLayout fcabsContainer;

  @NonNull
  public final TextView fcabsTextTitle;

  private FragmentCloseAppBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fcabsBannerAdHMS, @NonNull MaterialButton fcabsButtonCancel,
      @NonNull MaterialButton fcabsButtonClose, @NonNull ConstraintLayout fcabsContainer,
      @NonNull TextView fcabsTextTitle) {
    this.rootView = rootView;
    this.fcabsBannerAdHMS = fcabsBannerAdHMS;
    this.fcabsButtonCancel = fcabsButtonCancel;
    this.fcabsButtonClose = fcabsButtonClose;
    this.fcabsContainer = fcabsContainer;
    this.fcabsTextTitle = fcabsTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned View is the sheet's root; when
    // attachToParent is true the root is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_close_app_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAppBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break carries the failing ID out of the block;
    // fcabsContainer needs no lookup and leaves id alone.
    missingId: {
      id = R.id.fcabsBannerAdHMS;
      FrameLayout fcabsBannerAdHMS = ViewBindings.findChildViewById(rootView, id);
      if (fcabsBannerAdHMS == null) {
        break missingId;
      }

      id = R.id.fcabsButtonCancel;
      // Assigning to MaterialButton types the generic lookup, so a plain view with this ID throws
      // ClassCastException here rather than breaking out.
      MaterialButton fcabsButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (fcabsButtonCancel == null) {
        break missingId;
      }

      id = R.id.fcabsButtonClose;
      MaterialButton fcabsButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (fcabsButtonClose == null) {
        break missingId;
      }

      ConstraintLayout fcabsContainer = (ConstraintLayout) rootView;

      id = R.id.fcabsTextTitle;
      TextView fcabsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcabsTextTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which matches the @NonNull
      // fields.
      return new FragmentCloseAppBottomSheetBinding((ConstraintLayout) rootView, fcabsBannerAdHMS,
          fcabsButtonCancel, fcabsButtonClose, fcabsContainer, fcabsTextTitle);
    }
    // Example: without fcabsTextTitle, the first three lookups pass, id is left as
    // R.id.fcabsTextTitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_onboarding layout: the large image and its card, the corner and
 * side images, the title, subtitle and continue button. Callers get an instance in one of two
 * ways: inflate the layout, or call bind on a view tree they already have; inflate ends in bind,
 * which finds each of the eleven child views by id and only then calls the private constructor.
 * Once built, every field holds a non-null view, and getRoot returns the same root that was bound.
 * A layout without one of those ids makes bind throw instead of yielding a partly filled object.
 */
package com.miterio.translatorai.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miterio.translatorai.features.onboarding.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept under its ConstraintLayout type so getRoot needs no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foBigImage;

  /**
   * Two fields use the same ConstraintLayout type as the root: this one and
   * foImageContainerConstraints. They are separate views that bind finds under their own ids.
   */
  @NonNull
  public final ConstraintLayout foButtonContainer;

  @NonNull
  public final ImageView foCloudSyncImage;

  @NonNull
  public final MaterialButton foContinue;

  @NonNull
  public final CardView foImageContainer;

  @NonNull
  public final ConstraintLayout foImageContainerConstraints;

  @NonNull
  public final ImageView foPasswordImage;

  @NonNull
  public final TextView foSubTitle;

  @NonNull
  public final TextView foTitle;

  @NonNull
  public final ImageView foTopLeftImage;

  @NonNull
  public final ImageView foTopRightImage;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView foBigImage,
      @NonNull ConstraintLayout foButtonContainer, @NonNull ImageView foCloudSyncImage,
      @NonNull MaterialButton foContinue, @NonNull CardView foImageContainer,
      @NonNull ConstraintLayout foImageContainerConstraints, @NonNull ImageView foPasswordImage,
      @NonNull TextView foSubTitle, @NonNull TextView foTitle, @NonNull ImageView foTopLeftImage,
      @NonNull ImageView foTopRightImage) {
    this.rootView = rootView;
    this.foBigImage = foBigImage;
    this.foButtonContainer = foButtonContainer;
    this.foCloudSyncImage = foCloudSyncImage;
    this.foContinue = foContinue;
    this.foImageContainer = foImageContainer;
    this.foImageContainerConstraints = foImageContainerConstraints;
    this.foPasswordImage = foPasswordImage;
    this.foSubTitle = foSubTitle;
    this.foTitle = foTitle;
    this.foTopLeftImage = foTopLeftImage;
    this.foTopRightImage = foTopRightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The fragment returns this view as its content view; every public field lies inside it.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself; when
    // attachToParent is true the root is added below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the missing view.
    // Lookups run in field order; if foBigImage and foTitle are both absent, only foBigImage is
    // reported.
    missingId: {
      id = R.id.foBigImage;
      ImageView foBigImage = ViewBindings.findChildViewById(rootView, id);
      if (foBigImage == null) {
        break missingId;
      }

      id = R.id.foButtonContainer;
      ConstraintLayout foButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (foButtonContainer == null) {
        break missingId;
      }

      id = R.id.foCloudSyncImage;
      ImageView foCloudSyncImage = ViewBindings.findChildViewById(rootView, id);
      if (foCloudSyncImage == null) {
        break missingId;
      }

      id = R.id.foContinue;
      MaterialButton foContinue = ViewBindings.findChildViewById(rootView, id);
      if (foContinue == null) {
        break missingId;
      }

      id = R.id.foImageContainer;
      CardView foImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (foImageContainer == null) {
        break missingId;
      }

      id = R.id.foImageContainerConstraints;
      ConstraintLayout foImageContainerConstraints = ViewBindings.findChildViewById(rootView, id);
      if (foImageContainerConstraints == null) {
        break missingId;
      }

      id = R.id.foPasswordImage;
      ImageView foPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (foPasswordImage == null) {
        break missingId;
      }

      id = R.id.foSubTitle;
      TextView foSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (foSubTitle == null) {
        break missingId;
      }

      id = R.id.foTitle;
      TextView foTitle = ViewBindings.findChildViewById(rootView, id);
      if (foTitle == null) {
        break missingId;
      }

      id = R.id.foTopLeftImage;
      ImageView foTopLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (foTopLeftImage == null) {
        break missingId;
      }

      id = R.id.foTopRightImage;
      ImageView foTopRightImage = ViewBindings.findChildViewById(rootView, id);
      if (foTopRightImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // throws ClassCastException here, after all eleven lookups have succeeded.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, foBigImage,
          foButtonContainer, foCloudSyncImage, foContinue, foImageContainer,
          foImageContainerConstraints, foPasswordImage, foSubTitle, foTitle, foTopLeftImage,
          foTopRightImage);
    }
    // getResourceName maps the int id back to its package:id/name form, so the error names the
    // view, such as one ending in id/foContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the fragment_limit layout in one object, so callers reach the image card,
 * title, subtitle and the two action cards through final fields instead of repeated lookups. The
 * inflate path inflates the layout and hands the new root to bind, and callers that already have
 * the view tree call bind directly; both paths end in the private constructor. bind throws rather
 * than return an object with a missing view.
 */
package com.miterio.translatorai.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.miterio.translatorai.features.onboarding.R;

public final class FragmentLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView flImage;

  @NonNull
  public final TextView flSubTitle;

  @NonNull
  public final TextView flTitle;

  @NonNull
  public final MaterialCardView flUpgradeToPremium;

  @NonNull
  public final MaterialCardView flWatchAd;

  private FragmentLimitBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView flImage,
      @NonNull TextView flSubTitle, @NonNull TextView flTitle,
      @NonNull MaterialCardView flUpgradeToPremium, @NonNull MaterialCardView flWatchAd) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.flSubTitle = flSubTitle;
    this.flTitle = flTitle;
    this.flUpgradeToPremium = flUpgradeToPremium;
    this.flWatchAd = flWatchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out of this block id still names the
    // view that was not found. The checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.flImage;
      MaterialCardView flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.flSubTitle;
      TextView flSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (flSubTitle == null) {
        break missingId;
      }

      id = R.id.flTitle;
      TextView flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.flUpgradeToPremium;
      MaterialCardView flUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
      if (flUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.flWatchAd;
      MaterialCardView flWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (flWatchAd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLimitBinding((ConstraintLayout) rootView, flImage, flSubTitle, flTitle,
          flUpgradeToPremium, flWatchAd);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/flTitle for
    // example, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

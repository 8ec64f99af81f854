/*
 * Binds the post-purchase screen's layout to typed references for its views, following the same
 * pattern as the premium screen binding. Inflating loads R.layout.fragment_successful and
 * delegates to bind, which looks up 19 ids one after another and returns a binding only when all
 * are present. A missing view ends the lookup at once and raises a NullPointerException naming
 * that view's resource. The root handed to bind must be a ConstraintLayout, and getRoot returns it
 * unchanged.
 */
package com.miterio.translatorai.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miterio.translatorai.features.onboarding.R;

/**
 * Every instance is built by bind from a single view tree, so all fields come from the same
 * inflated layout.
 */
public final class FragmentSuccessfulBinding implements ViewBinding {
  /**
   * Private field behind getRoot, typed ConstraintLayout, which is also the type bind casts the
   * incoming root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final references set once in the constructor, each to the descendant bind
   * found under the matching id.
   */
  @NonNull
  public final MaterialButton fsButtonClose;

  @NonNull
  public final LinearLayout fsPayloadContainer;

  @NonNull
  public final ImageView fsb2FAFoldersIcon;

  @NonNull
  public final TextView fsb2FAFoldersText;

  @NonNull
  public final TextView fsb2FAFoldersUnlimited;

  @NonNull
  public final ImageView fsb2FAScansIcon;

  @NonNull
  public final TextView fsb2FAScansText;

  @NonNull
  public final TextView fsb2FAUnlimited;

  @NonNull
  public final ImageView fsbClose;

  @NonNull
  public final ImageView fsbImageLogo;

  @NonNull
  public final ImageView fsbPasswordsIcon;

  @NonNull
  public final TextView fsbPasswordsText;

  @NonNull
  public final TextView fsbPasswordsUnlimited;

  @NonNull
  public final TextView fsbSubTitle;

  @NonNull
  public final TextView fsbTitle;

  @NonNull
  public final ImageView fsbWidgetIcon;

  @NonNull
  public final ImageView fsbWidgetMarkIcon;

  @NonNull
  public final TextView fsbWidgetText;

  @NonNull
  public final ScrollView fssScrollView;

  /**
   * Reachable only from bind, after each of the 19 views has passed its null check.
   */
  private FragmentSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fsButtonClose, @NonNull LinearLayout fsPayloadContainer,
      @NonNull ImageView fsb2FAFoldersIcon, @NonNull TextView fsb2FAFoldersText,
      @NonNull TextView fsb2FAFoldersUnlimited, @NonNull ImageView fsb2FAScansIcon,
      @NonNull TextView fsb2FAScansText, @NonNull TextView fsb2FAUnlimited,
      @NonNull ImageView fsbClose, @NonNull ImageView fsbImageLogo,
      @NonNull ImageView fsbPasswordsIcon, @NonNull TextView fsbPasswordsText,
      @NonNull TextView fsbPasswordsUnlimited, @NonNull TextView fsbSubTitle,
      @NonNull TextView fsbTitle, @NonNull ImageView fsbWidgetIcon,
      @NonNull ImageView fsbWidgetMarkIcon, @NonNull TextView fsbWidgetText,
      @NonNull ScrollView fssScrollView) {
    this.rootView = rootView;
    this.fsButtonClose = fsButtonClose;
    this.fsPayloadContainer = fsPayloadContainer;
    this.fsb2FAFoldersIcon = fsb2FAFoldersIcon;
    this.fsb2FAFoldersText = fsb2FAFoldersText;
    this.fsb2FAFoldersUnlimited = fsb2FAFoldersUnlimited;
    this.fsb2FAScansIcon = fsb2FAScansIcon;
    this.fsb2FAScansText = fsb2FAScansText;
    this.fsb2FAUnlimited = fsb2FAUnlimited;
    this.fsbClose = fsbClose;
    this.fsbImageLogo = fsbImageLogo;
    this.fsbPasswordsIcon = fsbPasswordsIcon;
    this.fsbPasswordsText = fsbPasswordsText;
    this.fsbPasswordsUnlimited = fsbPasswordsUnlimited;
    this.fsbSubTitle = fsbSubTitle;
    this.fsbTitle = fsbTitle;
    this.fsbWidgetIcon = fsbWidgetIcon;
    this.fsbWidgetMarkIcon = fsbWidgetMarkIcon;
    this.fsbWidgetText = fsbWidgetText;
    this.fssScrollView = fssScrollView;
  }

  /**
   * Gives back the exact root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated detached and its layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, because that would make it return the
    // parent instead of the inflated root bind must search; the parent only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_successful, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere from the same layout, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block goes straight to the throw, and id then names the lookup that
    // produced null.
    missingId: {
      // Ids are checked in this order and the first absent one is reported; for example, if the
      // button and payload container are found but fsb2FAFoldersIcon is not, the message names
      // fsb2FAFoldersIcon and no further lookups run.
      id = R.id.fsButtonClose;
      // The variable's declared type fixes the expected class; a view of an unrelated class under
      // this id throws ClassCastException here instead of yielding null.
      MaterialButton fsButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (fsButtonClose == null) {
        break missingId;
      }

      id = R.id.fsPayloadContainer;
      LinearLayout fsPayloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (fsPayloadContainer == null) {
        break missingId;
      }

      id = R.id.fsb2FAFoldersIcon;
      ImageView fsb2FAFoldersIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAFoldersIcon == null) {
        break missingId;
      }

      id = R.id.fsb2FAFoldersText;
      TextView fsb2FAFoldersText = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAFoldersText == null) {
        break missingId;
      }

      id = R.id.fsb2FAFoldersUnlimited;
      TextView fsb2FAFoldersUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAFoldersUnlimited == null) {
        break missingId;
      }

      id = R.id.fsb2FAScansIcon;
      ImageView fsb2FAScansIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAScansIcon == null) {
        break missingId;
      }

      id = R.id.fsb2FAScansText;
      TextView fsb2FAScansText = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAScansText == null) {
        break missingId;
      }

      id = R.id.fsb2FAUnlimited;
      TextView fsb2FAUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (fsb2FAUnlimited == null) {
        break missingId;
      }

      id = R.id.fsbClose;
      ImageView fsbClose = ViewBindings.findChildViewById(rootView, id);
      if (fsbClose == null) {
        break missingId;
      }

      id = R.id.fsbImageLogo;
      ImageView fsbImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (fsbImageLogo == null) {
        break missingId;
      }

      id = R.id.fsbPasswordsIcon;
      ImageView fsbPasswordsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsbPasswordsIcon == null) {
        break missingId;
      }

      id = R.id.fsbPasswordsText;
      TextView fsbPasswordsText = ViewBindings.findChildViewById(rootView, id);
      if (fsbPasswordsText == null) {
        break missingId;
      }

      id = R.id.fsbPasswordsUnlimited;
      TextView fsbPasswordsUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (fsbPasswordsUnlimited == null) {
        break missingId;
      }

      id = R.id.fsbSubTitle;
      TextView fsbSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsbSubTitle == null) {
        break missingId;
      }

      id = R.id.fsbTitle;
      TextView fsbTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsbTitle == null) {
        break missingId;
      }

      id = R.id.fsbWidgetIcon;
      ImageView fsbWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsbWidgetIcon == null) {
        break missingId;
      }

      id = R.id.fsbWidgetMarkIcon;
      ImageView fsbWidgetMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsbWidgetMarkIcon == null) {
        break missingId;
      }

      id = R.id.fsbWidgetText;
      TextView fsbWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (fsbWidgetText == null) {
        break missingId;
      }

      // Final lookup; the scroll view must be a ScrollView or subclass to pass the assignment.
      id = R.id.fssScrollView;
      ScrollView fssScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fssScrollView == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned views; the root cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSuccessfulBinding((ConstraintLayout) rootView, fsButtonClose,
          fsPayloadContainer, fsb2FAFoldersIcon, fsb2FAFoldersText, fsb2FAFoldersUnlimited,
          fsb2FAScansIcon, fsb2FAScansText, fsb2FAUnlimited, fsbClose, fsbImageLogo,
          fsbPasswordsIcon, fsbPasswordsText, fsbPasswordsUnlimited, fsbSubTitle, fsbTitle,
          fsbWidgetIcon, fsbWidgetMarkIcon, fsbWidgetText, fssScrollView);
    }
    // The numeric id is converted to its full resource name so the error identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

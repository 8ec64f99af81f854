/*
 * Holds typed references to the views of custom_alert_dialog: a ConstraintLayout root with a
 * barrier, an image, three text views named as negative, neutral and positive buttons, a progress
 * bar, a subtitle and a title. inflate builds the tree and passes it to bind. bind finds all eight
 * children by id before the private constructor runs, so a returned binding has no null field. The
 * instance keeps no other state; callers set text, visibility or listeners directly on the fields.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that other views in the layout can be constrained against. bind
   * requires it to be present like any other child, so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView cadImage;

  @NonNull
  public final TextView cadNegativeButton;

  @NonNull
  public final TextView cadNeutralButton;

  @NonNull
  public final TextView cadPositiveButton;

  @NonNull
  public final ProgressBar cadProgressBar;

  @NonNull
  public final TextView cadSubtitle;

  @NonNull
  public final TextView cadTitle;

  /**
   * Only bind calls this, and only after its checks, so each argument is a view that was actually
   * found.
   */
  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView cadImage, @NonNull TextView cadNegativeButton,
      @NonNull TextView cadNeutralButton, @NonNull TextView cadPositiveButton,
      @NonNull ProgressBar cadProgressBar, @NonNull TextView cadSubtitle,
      @NonNull TextView cadTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cadImage = cadImage;
    this.cadNegativeButton = cadNegativeButton;
    this.cadNeutralButton = cadNeutralButton;
    this.cadPositiveButton = cadPositiveButton;
    this.cadProgressBar = cadProgressBar;
    this.cadSubtitle = cadSubtitle;
    this.cadTitle = cadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: the view is inflated without parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params. The addView
    // below does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // The eight lookups run top to bottom and stop at the first null. Example: with barrier and
    // cadImage found but cadNegativeButton missing, id stays R.id.cadNegativeButton, and the five
    // views after it are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cadImage;
      ImageView cadImage = ViewBindings.findChildViewById(rootView, id);
      if (cadImage == null) {
        break missingId;
      }

      id = R.id.cadNegativeButton;
      TextView cadNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (cadNegativeButton == null) {
        break missingId;
      }

      id = R.id.cadNeutralButton;
      TextView cadNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (cadNeutralButton == null) {
        break missingId;
      }

      id = R.id.cadPositiveButton;
      TextView cadPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (cadPositiveButton == null) {
        break missingId;
      }

      id = R.id.cadProgressBar;
      ProgressBar cadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cadProgressBar == null) {
        break missingId;
      }

      id = R.id.cadSubtitle;
      TextView cadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cadSubtitle == null) {
        break missingId;
      }

      id = R.id.cadTitle;
      TextView cadTitle = ViewBindings.findChildViewById(rootView, id);
      if (cadTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, barrier, cadImage,
          cadNegativeButton, cadNeutralButton, cadPositiveButton, cadProgressBar, cadSubtitle,
          cadTitle);
    }
    // getResourceName turns the int id into its full resource name, so the exception message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the custom_simple_alert_dialog layout: three text views named as
 * negative, neutral and positive buttons, plus a subtitle and a title, under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind finds the five views by id and passes
 * them to the private constructor, so a returned binding never has a null field. The fields are
 * final and the class holds no other state.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class CustomSimpleAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView csadButtonNegative;

  @NonNull
  public final TextView csadButtonNeutral;

  @NonNull
  public final TextView csadButtonPositive;

  @NonNull
  public final TextView csadSubtitle;

  @NonNull
  public final TextView csadTitle;

  /**
   * Only bind constructs instances, so each argument is a view already checked for null.
   */
  private CustomSimpleAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView csadButtonNegative, @NonNull TextView csadButtonNeutral,
      @NonNull TextView csadButtonPositive, @NonNull TextView csadSubtitle,
      @NonNull TextView csadTitle) {
    this.rootView = rootView;
    this.csadButtonNegative = csadButtonNegative;
    this.csadButtonNeutral = csadButtonNeutral;
    this.csadButtonPositive = csadButtonPositive;
    this.csadSubtitle = csadSubtitle;
    this.csadTitle = csadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout params and no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. The add below
    // runs only on request and fails if parent is null then.
    View root = inflater.inflate(R.layout.custom_simple_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // Buttons are checked before the texts. Example: if csadButtonNeutral is missing, id stays
    // R.id.csadButtonNeutral and the positive button, subtitle and title are never looked up.
    missingId: {
      id = R.id.csadButtonNegative;
      TextView csadButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (csadButtonNegative == null) {
        break missingId;
      }

      id = R.id.csadButtonNeutral;
      TextView csadButtonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (csadButtonNeutral == null) {
        break missingId;
      }

      id = R.id.csadButtonPositive;
      TextView csadButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (csadButtonPositive == null) {
        break missingId;
      }

      id = R.id.csadSubtitle;
      TextView csadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (csadSubtitle == null) {
        break missingId;
      }

      id = R.id.csadTitle;
      TextView csadTitle = ViewBindings.findChildViewById(rootView, id);
      if (csadTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast demands a ConstraintLayout root and
      // throws a ClassCastException otherwise.
      return new CustomSimpleAlertDialogBinding((ConstraintLayout) rootView, csadButtonNegative,
          csadButtonNeutral, csadButtonPositive, csadSubtitle, csadTitle);
    }
    // The missing id becomes its resource name so the exception message states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the custom_input_alert_dialog layout: two text views named as negative and
 * positive buttons, a Material input layout, a subtitle and a title under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind resolves the five children before the private
 * constructor runs, so every field of a returned binding is set. Only the input layout is exposed,
 * so its edit text is reached through the TextInputLayout field.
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

import com.google.android.material.textfield.TextInputLayout;
import com.miterio.translatorai.resources.R;

public final class CustomInputAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ciadButtonNegative;

  @NonNull
  public final TextView ciadButtonPositive;

  /**
   * Only the TextInputLayout wrapper is bound here. To read or set entered text, callers go
   * through this layout, for example via getEditText.
   */
  @NonNull
  public final TextInputLayout ciadInput;

  @NonNull
  public final TextView ciadSubtitle;

  @NonNull
  public final TextView ciadTitle;

  /**
   * Private: bind is the only caller, after each view has been found.
   */
  private CustomInputAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ciadButtonNegative, @NonNull TextView ciadButtonPositive,
      @NonNull TextInputLayout ciadInput, @NonNull TextView ciadSubtitle,
      @NonNull TextView ciadTitle) {
    this.rootView = rootView;
    this.ciadButtonNegative = ciadButtonNegative;
    this.ciadButtonPositive = ciadButtonPositive;
    this.ciadInput = ciadInput;
    this.ciadSubtitle = ciadSubtitle;
    this.ciadTitle = ciadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater. The explicit addView below does it only when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.custom_input_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // Lookups follow the order of the fields and end at the first miss. Example: with both buttons
    // present but ciadInput absent, id stays R.id.ciadInput and the subtitle and title are
    // skipped.
    missingId: {
      id = R.id.ciadButtonNegative;
      TextView ciadButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (ciadButtonNegative == null) {
        break missingId;
      }

      id = R.id.ciadButtonPositive;
      TextView ciadButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (ciadButtonPositive == null) {
        break missingId;
      }

      id = R.id.ciadInput;
      TextInputLayout ciadInput = ViewBindings.findChildViewById(rootView, id);
      if (ciadInput == null) {
        break missingId;
      }

      id = R.id.ciadSubtitle;
      TextView ciadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ciadSubtitle == null) {
        break missingId;
      }

      id = R.id.ciadTitle;
      TextView ciadTitle = ViewBindings.findChildViewById(rootView, id);
      if (ciadTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout root
      // and throws a ClassCastException for any other type.
      return new CustomInputAlertDialogBinding((ConstraintLayout) rootView, ciadButtonNegative,
          ciadButtonPositive, ciadInput, ciadSubtitle, ciadTitle);
    }
    // The missing id is resolved to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

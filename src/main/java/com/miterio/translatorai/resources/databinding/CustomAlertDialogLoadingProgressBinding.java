/*
 * Wraps the custom_alert_dialog_loading_progress layout in a holder of typed references. inflate
 * builds the tree, and bind finds the progress bar, subtitle and title by id. bind then passes
 * them with the ConstraintLayout root to the private constructor. Its fields match
 * CustomAlertDialogProgressBinding name for name, but it inflates a different layout resource, so
 * one cannot stand in for the other.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class CustomAlertDialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cadpProgressBar;

  @NonNull
  public final TextView cadpSubtitle;

  @NonNull
  public final TextView cadpTitle;

  /**
   * Reachable only through bind, so a constructed instance always holds three found views.
   */
  private CustomAlertDialogLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cadpProgressBar, @NonNull TextView cadpSubtitle,
      @NonNull TextView cadpTitle) {
    this.rootView = rootView;
    this.cadpProgressBar = cadpProgressBar;
    this.cadpSubtitle = cadpSubtitle;
    this.cadpTitle = cadpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is left to the
    // explicit addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLoadingProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // Search order is cadpProgressBar, cadpSubtitle, cadpTitle. Example: if only the title is
    // absent, the first two lookups succeed, id ends at R.id.cadpTitle, and that is the name
    // reported.
    missingId: {
      id = R.id.cadpProgressBar;
      ProgressBar cadpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cadpProgressBar == null) {
        break missingId;
      }

      id = R.id.cadpSubtitle;
      TextView cadpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cadpSubtitle == null) {
        break missingId;
      }

      id = R.id.cadpTitle;
      TextView cadpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cadpTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws a
      // ClassCastException here.
      return new CustomAlertDialogLoadingProgressBinding((ConstraintLayout) rootView,
          cadpProgressBar, cadpSubtitle, cadpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so callers of inflate can receive this exception too
    // whenever the layout lacks one of the three ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_image_preview_dialog layout to typed fields: two image views, a message text
 * view, and a Material text input layout with its edit text. inflate builds the tree and calls
 * bind. bind resolves all five views by id before the private constructor runs, so a returned
 * binding holds no null field. Each view is looked up separately, so the edit text can be found
 * even when it sits inside the input layout.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miterio.translatorai.resources.R;

public final class CustomImagePreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cipDeleteImage;

  @NonNull
  public final ImageView cipImagePreview;

  @NonNull
  public final TextView cipPreviewMessageText;

  /**
   * The edit text is kept as its own field, found by its own id, in addition to textInputLayout.
   * Callers can therefore read or set the text without going through the layout.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Called only from bind, after all five views have been found.
   */
  private CustomImagePreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cipDeleteImage, @NonNull ImageView cipImagePreview,
      @NonNull TextView cipPreviewMessageText, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.cipDeleteImage = cipDeleteImage;
    this.cipImagePreview = cipImagePreview;
    this.cipPreviewMessageText = cipPreviewMessageText;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. The addView below
    // attaches instead and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.custom_image_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImagePreviewDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // The five lookups run in order, and the first null ends the block with id still holding that
    // view's id. Example: if both image views are found but cipPreviewMessageText is missing, the
    // error names cipPreviewMessageText. textInputEditText and textInputLayout are then never
    // searched.
    missingId: {
      id = R.id.cipDeleteImage;
      ImageView cipDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (cipDeleteImage == null) {
        break missingId;
      }

      id = R.id.cipImagePreview;
      ImageView cipImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (cipImagePreview == null) {
        break missingId;
      }

      id = R.id.cipPreviewMessageText;
      TextView cipPreviewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (cipPreviewMessageText == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      // Found by id among the views below rootView, whether it is a direct child or nested inside
      // textInputLayout.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new CustomImagePreviewDialogBinding((ConstraintLayout) rootView, cipDeleteImage,
          cipImagePreview, cipPreviewMessageText, textInputEditText, textInputLayout);
    }
    // The numeric id is converted to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

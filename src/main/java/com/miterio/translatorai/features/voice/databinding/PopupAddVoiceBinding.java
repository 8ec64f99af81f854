/*
 * Holds typed references to the views of the popup_add_voice layout, so callers skip repeated id
 * lookups. Both inflate overloads inflate that layout unattached, add it to the parent only on
 * request, and then hand the root to bind. bind looks up each of the six child views by id in a
 * fixed order and builds the binding only when every lookup succeeds. The root must be a
 * ConstraintLayout, because bind casts it to that type, and getRoot returns the same root.
 */
package com.miterio.translatorai.features.voice.databinding;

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

import com.miterio.translatorai.features.voice.R;

public final class PopupAddVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pavIconImage;

  @NonNull
  public final CardView pavImportButton;

  @NonNull
  public final ImageView pavImportImage;

  @NonNull
  public final TextView pavImportTitle;

  @NonNull
  public final CardView pavTextButton;

  @NonNull
  public final TextView pavTitle;

  private PopupAddVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pavIconImage,
      @NonNull CardView pavImportButton, @NonNull ImageView pavImportImage,
      @NonNull TextView pavImportTitle, @NonNull CardView pavTextButton,
      @NonNull TextView pavTitle) {
    this.rootView = rootView;
    this.pavIconImage = pavIconImage;
    this.pavImportButton = pavImportButton;
    this.pavImportImage = pavImportImage;
    this.pavImportTitle = pavImportTitle;
    this.pavTextButton = pavTextButton;
    this.pavTitle = pavTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, so the caller
    // must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so inflate returns the layout root
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_add_voice, parent, false);
    if (attachToParent) {
      // parent is nullable, but here it is dereferenced, so attachToParent true needs a non-null
      // parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.pavIconImage;
      ImageView pavIconImage = ViewBindings.findChildViewById(rootView, id);
      if (pavIconImage == null) {
        break missingId;
      }

      id = R.id.pavImportButton;
      CardView pavImportButton = ViewBindings.findChildViewById(rootView, id);
      if (pavImportButton == null) {
        break missingId;
      }

      id = R.id.pavImportImage;
      ImageView pavImportImage = ViewBindings.findChildViewById(rootView, id);
      if (pavImportImage == null) {
        break missingId;
      }

      id = R.id.pavImportTitle;
      TextView pavImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (pavImportTitle == null) {
        break missingId;
      }

      id = R.id.pavTextButton;
      CardView pavTextButton = ViewBindings.findChildViewById(rootView, id);
      if (pavTextButton == null) {
        break missingId;
      }

      id = R.id.pavTitle;
      TextView pavTitle = ViewBindings.findChildViewById(rootView, id);
      if (pavTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything but a
      // ConstraintLayout.
      return new PopupAddVoiceBinding((ConstraintLayout) rootView, pavIconImage, pavImportButton,
          pavImportImage, pavImportTitle, pavTextButton, pavTitle);
    }
    // Only reached after a break, so id holds the first absent view, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

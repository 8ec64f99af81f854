/*
 * Holds typed references to the popup_tag_menu layout: one card and three text views used as
 * delete, play and rename buttons. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and then pass the root to bind. bind finds the four children by
 * id in order and throws on the first one it cannot find. The root must be a ConstraintLayout,
 * because it is cast before the binding is built.
 */
package com.miterio.translatorai.features.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.voice.R;

public final class PopupTagMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pavCard;

  @NonNull
  public final TextView ptmDeleteButton;

  @NonNull
  public final TextView ptmPlayButton;

  @NonNull
  public final TextView ptmRenameButton;

  private PopupTagMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView pavCard,
      @NonNull TextView ptmDeleteButton, @NonNull TextView ptmPlayButton,
      @NonNull TextView ptmRenameButton) {
    this.rootView = rootView;
    this.pavCard = pavCard;
    this.ptmDeleteButton = ptmDeleteButton;
    this.ptmPlayButton = ptmPlayButton;
    this.ptmRenameButton = ptmRenameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTagMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a popup with no parent; the caller places getRoot() into a container or popup
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTagMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; the parent, when
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.popup_tag_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTagMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.pavCard;
      CardView pavCard = ViewBindings.findChildViewById(rootView, id);
      if (pavCard == null) {
        break missingId;
      }

      id = R.id.ptmDeleteButton;
      TextView ptmDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ptmDeleteButton == null) {
        break missingId;
      }

      id = R.id.ptmPlayButton;
      TextView ptmPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ptmPlayButton == null) {
        break missingId;
      }

      id = R.id.ptmRenameButton;
      TextView ptmRenameButton = ViewBindings.findChildViewById(rootView, id);
      if (ptmRenameButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new PopupTagMenuBinding((ConstraintLayout) rootView, pavCard, ptmDeleteButton,
          ptmPlayButton, ptmRenameButton);
    }
    // For example, if ptmPlayButton is absent, pavCard and ptmDeleteButton are found, id remains
    // R.id.ptmPlayButton, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

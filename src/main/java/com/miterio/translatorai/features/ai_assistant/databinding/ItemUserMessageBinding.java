/*
 * Binds the item_user_message layout: a ConstraintLayout root holding a CardView, an ImageView and
 * a TextView. inflate inflates the layout without attaching and calls bind. bind resolves the
 * three ids in order and throws, naming the first one missing.
 */
package com.miterio.translatorai.features.ai_assistant.databinding;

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

import com.miterio.translatorai.features.ai_assistant.R;

public final class ItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView iumMessage;

  @NonNull
  public final ImageView iumUserImage;

  @NonNull
  public final TextView iumUserMessage;

  private ItemUserMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView iumMessage,
      @NonNull ImageView iumUserImage, @NonNull TextView iumUserMessage) {
    this.rootView = rootView;
    this.iumMessage = iumMessage;
    this.iumUserImage = iumUserImage;
    this.iumUserMessage = iumUserMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. Attaching is done separately below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. If iumMessage is
      // missing, the two later ids are never searched.
      id = R.id.iumMessage;
      CardView iumMessage = ViewBindings.findChildViewById(rootView, id);
      if (iumMessage == null) {
        break missingId;
      }

      id = R.id.iumUserImage;
      ImageView iumUserImage = ViewBindings.findChildViewById(rootView, id);
      if (iumUserImage == null) {
        break missingId;
      }

      id = R.id.iumUserMessage;
      TextView iumUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (iumUserMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemUserMessageBinding((ConstraintLayout) rootView, iumMessage, iumUserImage,
          iumUserMessage);
    }
    // Resolves the missing id's resource name and throws NullPointerException whose message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the chat_bot_custom_toast_layout resource to typed view references. An inflate call builds
 * the view tree and hands it to bind. bind looks up the image and both text views inside that tree
 * and wraps them, with the CardView root, in one immutable holder. Callers then read the public
 * fields instead of searching the tree again.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class ChatBotCustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cbctImage;

  @NonNull
  public final TextView cdctDescription;

  @NonNull
  public final TextView cdctTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * before the object exists.
   */
  private ChatBotCustomToastLayoutBinding(@NonNull CardView rootView, @NonNull ImageView cbctImage,
      @NonNull TextView cdctDescription, @NonNull TextView cdctTitle) {
    this.rootView = rootView;
    this.cbctImage = cbctImage;
    this.cdctDescription = cdctDescription;
    this.cdctTitle = cdctTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to take layout params from, so the root comes
    // back unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. The add happens in the
    // next step instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_bot_custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotCustomToastLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id that was not found.
    int id;
    // Lookups run in the order cbctImage, cdctDescription, cdctTitle and stop at the first null.
    // Example: if the image is found but the description is not, the break leaves id at
    // R.id.cdctDescription, and only that name is reported.
    missingId: {
      id = R.id.cbctImage;
      ImageView cbctImage = ViewBindings.findChildViewById(rootView, id);
      if (cbctImage == null) {
        break missingId;
      }

      id = R.id.cdctDescription;
      TextView cdctDescription = ViewBindings.findChildViewById(rootView, id);
      if (cdctDescription == null) {
        break missingId;
      }

      id = R.id.cdctTitle;
      TextView cdctTitle = ViewBindings.findChildViewById(rootView, id);
      if (cdctTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ChatBotCustomToastLayoutBinding((CardView) rootView, cbctImage, cdctDescription,
          cdctTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

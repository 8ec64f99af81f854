/*
 * Binds the item_action_card layout, whose root is a CardView, and exposes three TextViews and a
 * nested CardView found beneath it. inflate inflates the layout and calls bind. bind checks the
 * four ids in declaration order and constructs the binding only when all resolve. Otherwise it
 * throws, naming the first missing one.
 */
package com.miterio.translatorai.features.ai_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.ai_assistant.R;

public final class ItemActionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView iacDescriptionText;

  @NonNull
  public final TextView iacEmojiView;

  /**
   * A CardView found under its own id inside the root, so it is a different object from rootView.
   */
  @NonNull
  public final CardView iacStartChatButton;

  @NonNull
  public final TextView iacTitleText;

  private ItemActionCardBinding(@NonNull CardView rootView,
      @NonNull TextView iacDescriptionText, @NonNull TextView iacEmojiView,
      @NonNull CardView iacStartChatButton, @NonNull TextView iacTitleText) {
    this.rootView = rootView;
    this.iacDescriptionText = iacDescriptionText;
    this.iacEmojiView = iacEmojiView;
    this.iacStartChatButton = iacStartChatButton;
    this.iacTitleText = iacTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the card itself rather than parent;
    // the optional addView follows.
    View root = inflater.inflate(R.layout.item_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the failure path below can name exactly the view that was
      // missing. Searching stops at the first null.
      id = R.id.iacDescriptionText;
      TextView iacDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (iacDescriptionText == null) {
        break missingId;
      }

      id = R.id.iacEmojiView;
      TextView iacEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (iacEmojiView == null) {
        break missingId;
      }

      id = R.id.iacStartChatButton;
      CardView iacStartChatButton = ViewBindings.findChildViewById(rootView, id);
      if (iacStartChatButton == null) {
        break missingId;
      }

      id = R.id.iacTitleText;
      TextView iacTitleText = ViewBindings.findChildViewById(rootView, id);
      if (iacTitleText == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to CardView, which throws ClassCastException
      // if the layout root is any other type.
      return new ItemActionCardBinding((CardView) rootView, iacDescriptionText, iacEmojiView,
          iacStartChatButton, iacTitleText);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/iacTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

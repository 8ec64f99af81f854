/*
 * Binds the item_prompt_topic layout, whose CardView root is exposed both as the root and as
 * iatTopicCard, together with one TextView child. inflate inflates the layout without attaching
 * and delegates to bind. bind needs only the iatTopicText id to resolve.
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

public final class ItemPromptTopicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the same card.
   */
  @NonNull
  public final CardView iatTopicCard;

  @NonNull
  public final TextView iatTopicText;

  private ItemPromptTopicBinding(@NonNull CardView rootView, @NonNull CardView iatTopicCard,
      @NonNull TextView iatTopicText) {
    this.rootView = rootView;
    this.iatTopicCard = iatTopicCard;
    this.iatTopicText = iatTopicText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card root is returned, and the addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_prompt_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptTopicBinding bind(@NonNull View rootView) {
    // The root card doubles as the topic card.
    CardView rootView1 = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView throws
    // ClassCastException first. Only iatTopicText is searched, because the card needs no lookup.
    int id;
    missingId: {
      id = R.id.iatTopicText;
      TextView iatTopicText = ViewBindings.findChildViewById(rootView, id);
      if (iatTopicText == null) {
        break missingId;
      }

      // rootView1 fills both the rootView and iatTopicCard parameters.
      return new ItemPromptTopicBinding(rootView1, rootView1, iatTopicText);
    }
    // Reached only when iatTopicText was not found. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

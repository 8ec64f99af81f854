/*
 * Binds the item_bot_message layout, a ConstraintLayout root holding thirteen required
 * descendants: one AnimateTextView, four CardViews, five LinearLayouts and three ImageViews.
 * Either inflate overload inflates the layout without attaching and passes the root to bind. bind
 * looks up every id in a fixed order and builds the binding only when all thirteen exist. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.miterio.translatorai.features.ai_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.ai_assistant.R;
import com.lannorex.translatorai.utils.AnimateTextView;

public final class ItemBotMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from findChildViewById, so a view of another type under this id fails with
   * ClassCastException at assignment in bind rather than at the null check.
   */
  @NonNull
  public final AnimateTextView ibmBotMessageText;

  @NonNull
  public final CardView ibmChatBotIcon;

  /**
   * Note the lowercase b here versus ibmChatBotIcon. They are separate ids and separate fields.
   */
  @NonNull
  public final CardView ibmChatbotMessage;

  @NonNull
  public final LinearLayout ibmCopyButton;

  @NonNull
  public final LinearLayout ibmExportButton;

  @NonNull
  public final ImageView ibmIcon;

  @NonNull
  public final LinearLayout ibmRegenerateButton;

  @NonNull
  public final LinearLayout ibmSoundButton;

  @NonNull
  public final ImageView ibmSoundImage;

  @NonNull
  public final LinearLayout ibmStopButton;

  /**
   * ibmStopContainerFirst and ibmStopContainerSecond are two distinct CardViews, each with its own
   * id, and both are required.
   */
  @NonNull
  public final CardView ibmStopContainerFirst;

  @NonNull
  public final CardView ibmStopContainerSecond;

  @NonNull
  public final ImageView ibmTailChatBotMessage;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ItemBotMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimateTextView ibmBotMessageText, @NonNull CardView ibmChatBotIcon,
      @NonNull CardView ibmChatbotMessage, @NonNull LinearLayout ibmCopyButton,
      @NonNull LinearLayout ibmExportButton, @NonNull ImageView ibmIcon,
      @NonNull LinearLayout ibmRegenerateButton, @NonNull LinearLayout ibmSoundButton,
      @NonNull ImageView ibmSoundImage, @NonNull LinearLayout ibmStopButton,
      @NonNull CardView ibmStopContainerFirst, @NonNull CardView ibmStopContainerSecond,
      @NonNull ImageView ibmTailChatBotMessage) {
    this.rootView = rootView;
    this.ibmBotMessageText = ibmBotMessageText;
    this.ibmChatBotIcon = ibmChatBotIcon;
    this.ibmChatbotMessage = ibmChatbotMessage;
    this.ibmCopyButton = ibmCopyButton;
    this.ibmExportButton = ibmExportButton;
    this.ibmIcon = ibmIcon;
    this.ibmRegenerateButton = ibmRegenerateButton;
    this.ibmSoundButton = ibmSoundButton;
    this.ibmSoundImage = ibmSoundImage;
    this.ibmStopButton = ibmStopButton;
    this.ibmStopContainerFirst = ibmStopContainerFirst;
    this.ibmStopContainerSecond = ibmStopContainerSecond;
    this.ibmTailChatBotMessage = ibmTailChatBotMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. Attaching happens below
    // by addView only when requested.
    View root = inflater.inflate(R.layout.item_bot_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Thirteen lookups follow, each assigning id first. The first null ends the block with id
      // naming that view, and later views are not searched. For example, if ibmSoundButton and
      // ibmStopButton are both absent, the message names only ibmSoundButton.
      id = R.id.ibmBotMessageText;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      AnimateTextView ibmBotMessageText = ViewBindings.findChildViewById(rootView, id);
      if (ibmBotMessageText == null) {
        break missingId;
      }

      id = R.id.ibmChatBotIcon;
      CardView ibmChatBotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibmChatBotIcon == null) {
        break missingId;
      }

      id = R.id.ibmChatbotMessage;
      CardView ibmChatbotMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibmChatbotMessage == null) {
        break missingId;
      }

      id = R.id.ibmCopyButton;
      LinearLayout ibmCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (ibmCopyButton == null) {
        break missingId;
      }

      id = R.id.ibmExportButton;
      LinearLayout ibmExportButton = ViewBindings.findChildViewById(rootView, id);
      if (ibmExportButton == null) {
        break missingId;
      }

      id = R.id.ibmIcon;
      ImageView ibmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibmIcon == null) {
        break missingId;
      }

      id = R.id.ibmRegenerateButton;
      LinearLayout ibmRegenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (ibmRegenerateButton == null) {
        break missingId;
      }

      id = R.id.ibmSoundButton;
      LinearLayout ibmSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (ibmSoundButton == null) {
        break missingId;
      }

      id = R.id.ibmSoundImage;
      ImageView ibmSoundImage = ViewBindings.findChildViewById(rootView, id);
      if (ibmSoundImage == null) {
        break missingId;
      }

      id = R.id.ibmStopButton;
      LinearLayout ibmStopButton = ViewBindings.findChildViewById(rootView, id);
      if (ibmStopButton == null) {
        break missingId;
      }

      id = R.id.ibmStopContainerFirst;
      CardView ibmStopContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ibmStopContainerFirst == null) {
        break missingId;
      }

      id = R.id.ibmStopContainerSecond;
      CardView ibmStopContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ibmStopContainerSecond == null) {
        break missingId;
      }

      id = R.id.ibmTailChatBotMessage;
      ImageView ibmTailChatBotMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibmTailChatBotMessage == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The argument order must match the
      // constructor's parameter order, which differs from field declaration only in grouping.
      return new ItemBotMessageBinding((ConstraintLayout) rootView, ibmBotMessageText,
          ibmChatBotIcon, ibmChatbotMessage, ibmCopyButton, ibmExportButton, ibmIcon,
          ibmRegenerateButton, ibmSoundButton, ibmSoundImage, ibmStopButton, ibmStopContainerFirst,
          ibmStopContainerSecond, ibmTailChatBotMessage);
    }
    // Translates the failing numeric id into its resource name and throws NullPointerException
    // with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the showcase bubble message layout: a FrameLayout root
 * holding two images, a text container, an inner ConstraintLayout and three text views. Callers
 * either inflate the layout through one of the two inflate overloads or bind an already inflated
 * view. Both paths end in bind, which checks that all seven child views exist before building the
 * instance. The constructor is private, so every instance comes from bind with all fields set.
 */
package com.miterio.translatorai.features.showcase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.showcase.R;

public final class ViewBubbleMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewShowCase;

  @NonNull
  public final ImageView imageViewShowCaseClose;

  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final ConstraintLayout showCaseMessageViewLayout;

  @NonNull
  public final TextView textButtonShowCase;

  @NonNull
  public final TextView textViewShowCaseText;

  @NonNull
  public final TextView textViewShowCaseTitle;

  private ViewBubbleMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewShowCase, @NonNull ImageView imageViewShowCaseClose,
      @NonNull LinearLayout layoutTexts, @NonNull ConstraintLayout showCaseMessageViewLayout,
      @NonNull TextView textButtonShowCase, @NonNull TextView textViewShowCaseText,
      @NonNull TextView textViewShowCaseTitle) {
    this.rootView = rootView;
    this.imageViewShowCase = imageViewShowCase;
    this.imageViewShowCaseClose = imageViewShowCaseClose;
    this.layoutTexts = layoutTexts;
    this.showCaseMessageViewLayout = showCaseMessageViewLayout;
    this.textButtonShowCase = textButtonShowCase;
    this.textViewShowCaseText = textViewShowCaseText;
    this.textViewShowCaseTitle = textViewShowCaseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is forced to false;
    // attaching is done by hand below so that bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_bubble_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; for example, if
    // imageViewShowCaseClose is absent, id still holds R.id.imageViewShowCaseClose when the block
    // breaks, and the message names that view even if later ones are missing too.
    missingId: {
      id = R.id.imageViewShowCase;
      ImageView imageViewShowCase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCase == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      ImageView imageViewShowCaseClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCaseClose == null) {
        break missingId;
      }

      id = R.id.layoutTexts;
      LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.showCaseMessageViewLayout;
      ConstraintLayout showCaseMessageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCaseMessageViewLayout == null) {
        break missingId;
      }

      id = R.id.textButtonShowCase;
      TextView textButtonShowCase = ViewBindings.findChildViewById(rootView, id);
      if (textButtonShowCase == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseText;
      TextView textViewShowCaseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseText == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseTitle;
      TextView textViewShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a layout with another
      // root type passes all lookups and then fails here with ClassCastException instead of the
      // missing-view error.
      return new ViewBubbleMessageBinding((FrameLayout) rootView, imageViewShowCase,
          imageViewShowCaseClose, layoutTexts, showCaseMessageViewLayout, textButtonShowCase,
          textViewShowCaseText, textViewShowCaseTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

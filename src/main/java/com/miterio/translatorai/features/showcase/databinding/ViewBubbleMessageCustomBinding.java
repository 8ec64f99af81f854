/*
 * Gives typed access to the views of the custom showcase bubble layout: a FrameLayout root that
 * doubles as the container, back, next and finish CardView buttons, an inner ConstraintLayout and
 * title and text views. The inflate overloads create the layout and pass it to bind, which can
 * also be called directly on an existing view. bind resolves six children by id, reuses the root
 * as the container, and returns a binding only when every view is present. Otherwise it throws
 * naming the first missing id, so callers never see a partial binding.
 */
package com.miterio.translatorai.features.showcase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.showcase.R;

public final class ViewBubbleMessageCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView backShowCaseButtonCustom;

  @NonNull
  public final FrameLayout containerShowcase;

  @NonNull
  public final CardView finishShowCaseButtonCustom;

  @NonNull
  public final CardView nextShowCaseButtonCustom;

  @NonNull
  public final ConstraintLayout showCaseMessageViewLayoutCustom;

  @NonNull
  public final TextView textViewShowCaseTextCustom;

  @NonNull
  public final TextView textViewShowCaseTitleCustom;

  private ViewBubbleMessageCustomBinding(@NonNull FrameLayout rootView,
      @NonNull CardView backShowCaseButtonCustom, @NonNull FrameLayout containerShowcase,
      @NonNull CardView finishShowCaseButtonCustom, @NonNull CardView nextShowCaseButtonCustom,
      @NonNull ConstraintLayout showCaseMessageViewLayoutCustom,
      @NonNull TextView textViewShowCaseTextCustom,
      @NonNull TextView textViewShowCaseTitleCustom) {
    this.rootView = rootView;
    this.backShowCaseButtonCustom = backShowCaseButtonCustom;
    this.containerShowcase = containerShowcase;
    this.finishShowCaseButtonCustom = finishShowCaseButtonCustom;
    this.nextShowCaseButtonCustom = nextShowCaseButtonCustom;
    this.showCaseMessageViewLayoutCustom = showCaseMessageViewLayoutCustom;
    this.textViewShowCaseTextCustom = textViewShowCaseTextCustom;
    this.textViewShowCaseTitleCustom = textViewShowCaseTitleCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleMessageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout params from the XML
    // are dropped and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleMessageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned and
    // bound; when attachToParent is true the root is added afterwards, once.
    View root = inflater.inflate(R.layout.view_bubble_message_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleMessageCustomBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: back is checked first, then finish, next,
    // the inner layout, the text and the title, and id keeps the value of the first one missing
    // when the block breaks.
    missingId: {
      id = R.id.backShowCaseButtonCustom;
      CardView backShowCaseButtonCustom = ViewBindings.findChildViewById(rootView, id);
      if (backShowCaseButtonCustom == null) {
        break missingId;
      }

      // The container is the root itself, so containerShowcase and getRoot() are the same object;
      // this cast runs after the back button lookup, so a non-FrameLayout root fails here with
      // ClassCastException once that button has been found.
      FrameLayout containerShowcase = (FrameLayout) rootView;

      id = R.id.finishShowCaseButtonCustom;
      CardView finishShowCaseButtonCustom = ViewBindings.findChildViewById(rootView, id);
      if (finishShowCaseButtonCustom == null) {
        break missingId;
      }

      id = R.id.nextShowCaseButtonCustom;
      CardView nextShowCaseButtonCustom = ViewBindings.findChildViewById(rootView, id);
      if (nextShowCaseButtonCustom == null) {
        break missingId;
      }

      id = R.id.showCaseMessageViewLayoutCustom;
      ConstraintLayout showCaseMessageViewLayoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (showCaseMessageViewLayoutCustom == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseTextCustom;
      TextView textViewShowCaseTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseTextCustom == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseTitleCustom;
      TextView textViewShowCaseTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseTitleCustom == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot() and once through
      // containerShowcase, and both references point to the same view.
      return new ViewBubbleMessageCustomBinding((FrameLayout) rootView, backShowCaseButtonCustom,
          containerShowcase, finishShowCaseButtonCustom, nextShowCaseButtonCustom,
          showCaseMessageViewLayoutCustom, textViewShowCaseTextCustom, textViewShowCaseTitleCustom);
    }
    // Reached only by a break, so id is the first id whose lookup returned null; its resource name
    // is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

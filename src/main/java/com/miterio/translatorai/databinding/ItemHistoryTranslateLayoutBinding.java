/*
 * Wraps the card inflated from R.layout.item_history_translate_layout and exposes its arrow image
 * and two text views, with the root card exposed a second time as htCardTranslate. Either inflate
 * overload builds the tree and passes it to bind. bind resolves every child by ID and fails on the
 * first one that is absent.
 */
package com.miterio.translatorai.databinding;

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

import com.miterio.translatorai.R;

public final class ItemHistoryTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView htArrowImage;

  @NonNull
  public final CardView htCardTranslate;

  @NonNull
  public final TextView htNeedTranslate;

  @NonNull
  public final TextView htOutputTranslate;

  private ItemHistoryTranslateLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView htArrowImage, @NonNull CardView htCardTranslate,
      @NonNull TextView htNeedTranslate, @NonNull TextView htOutputTranslate) {
    this.rootView = rootView;
    this.htArrowImage = htArrowImage;
    this.htCardTranslate = htCardTranslate;
    this.htNeedTranslate = htNeedTranslate;
    this.htOutputTranslate = htOutputTranslate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTranslateLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names exactly the view that
      // was not found. For example, a layout lacking htNeedTranslate leaves id at
      // R.id.htNeedTranslate, and the message ends with id/htNeedTranslate.
      id = R.id.htArrowImage;
      ImageView htArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (htArrowImage == null) {
        break missingId;
      }

      // The card field is the root itself, so it comes from a cast rather than a lookup. A root
      // that is not a CardView throws ClassCastException here, before the two text views are
      // checked.
      CardView htCardTranslate = (CardView) rootView;

      id = R.id.htNeedTranslate;
      TextView htNeedTranslate = ViewBindings.findChildViewById(rootView, id);
      if (htNeedTranslate == null) {
        break missingId;
      }

      id = R.id.htOutputTranslate;
      TextView htOutputTranslate = ViewBindings.findChildViewById(rootView, id);
      if (htOutputTranslate == null) {
        break missingId;
      }

      return new ItemHistoryTranslateLayoutBinding((CardView) rootView, htArrowImage,
          htCardTranslate, htNeedTranslate, htOutputTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fab_item card layout: inflate creates the view and bind maps its icon and title
 * children to fields, throwing with the resource name of the first one not found. fiContainer and
 * rootView refer to the same CardView.
 */
package com.miterio.translatorai.core.databinding;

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

import com.miterio.translatorai.core.R;

public final class FabItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fiContainer;

  @NonNull
  public final ImageView fiIconImage;

  @NonNull
  public final TextView fiTitle;

  private FabItemBinding(@NonNull CardView rootView, @NonNull CardView fiContainer,
      @NonNull ImageView fiIconImage, @NonNull TextView fiTitle) {
    this.rootView = rootView;
    this.fiContainer = fiContainer;
    this.fiIconImage = fiIconImage;
    this.fiTitle = fiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the card itself; the optional manual addView then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as the container and is cast directly, so bind expects a CardView root.
      CardView fiContainer = (CardView) rootView;

      // Lookups run in order, so when both children are absent only fiIconImage is reported.
      id = R.id.fiIconImage;
      ImageView fiIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fiIconImage == null) {
        break missingId;
      }

      id = R.id.fiTitle;
      TextView fiTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiTitle == null) {
        break missingId;
      }

      return new FabItemBinding((CardView) rootView, fiContainer, fiIconImage, fiTitle);
    }
    // id holds whichever lookup failed, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_image_result_layout, whose ConstraintLayout root holds the irImagePreview
 * ImageView. The inflate overloads create the tree and delegate to bind. bind finds the preview
 * and builds the binding, or throws if the preview ID is absent.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class ItemImageResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView irImagePreview;

  private ItemImageResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView irImagePreview) {
    this.rootView = rootView;
    this.irImagePreview = irImagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root, not parent.
    // Attaching then happens through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_image_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageResultLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.irImagePreview;
      ImageView irImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (irImagePreview == null) {
        break missingId;
      }

      return new ItemImageResultLayoutBinding((ConstraintLayout) rootView, irImagePreview);
    }
    // Reached only after a break, when id holds R.id.irImagePreview. getResourceName turns it into
    // a readable package-qualified name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

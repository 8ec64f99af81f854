/*
 * Wraps the view tree inflated from R.layout.item_header_result_layout, holding its
 * ConstraintLayout root and the hrTitleText TextView. The inflate overloads create the tree and
 * hand it to bind, which looks up the title and builds the binding. A caller holding an
 * already-inflated view can pass it straight to bind.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class ItemHeaderResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hrTitleText;

  private ItemHeaderResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hrTitleText) {
    this.rootView = rootView;
    this.hrTitleText = hrTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // is the view bind needs. Parent still supplies layout parameters, and attaching is done by
    // hand below. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_header_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderResultLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.hrTitleText;
      TextView hrTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hrTitleText == null) {
        break missingId;
      }

      return new ItemHeaderResultLayoutBinding((ConstraintLayout) rootView, hrTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

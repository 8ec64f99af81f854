/*
 * Binds the custom_snack_bar_top layout, a CardView holding one title text view. inflate builds
 * the tree and calls bind, which finds the title and keeps it with the root.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class CustomSnackBarTopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView sbtTitle;

  /**
   * Only bind creates instances, so sbtTitle is always a view that was found.
   */
  private CustomSnackBarTopBinding(@NonNull CardView rootView, @NonNull TextView sbtTitle) {
    this.rootView = rootView;
    this.sbtTitle = sbtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackBarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, and the parent supplies only layout params. The
    // explicit addView runs on request and throws on a null parent.
    View root = inflater.inflate(R.layout.custom_snack_bar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarTopBinding bind(@NonNull View rootView) {
    // One view means one check: a null result makes the exception name sbtTitle.
    int id = R.id.sbtTitle;
    TextView sbtTitle = ViewBindings.findChildViewById(rootView, id);
    if (sbtTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a CardView root, unlike CustomSnackBarBinding, which expects a
    // ConstraintLayout; a mismatched root type throws a ClassCastException.
    return new CustomSnackBarTopBinding((CardView) rootView, sbtTitle);
  }
}

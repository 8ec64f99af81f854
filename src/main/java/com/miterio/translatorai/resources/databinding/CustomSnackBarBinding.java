/*
 * Binds the custom_snack_bar layout, a ConstraintLayout holding one title text view. inflate
 * builds the tree and calls bind, which finds the title and wraps it with the root.
 */
package com.miterio.translatorai.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.resources.R;

public final class CustomSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sbTitle;

  /**
   * Private, so every instance comes from bind with a title that was found.
   */
  private CustomSnackBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sbTitle) {
    this.rootView = rootView;
    this.sbTitle = sbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The addView below attaches
    // only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.custom_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarBinding bind(@NonNull View rootView) {
    // With just one view to find, a single check replaces the labeled block: if the lookup returns
    // null, the exception names sbTitle.
    int id = R.id.sbTitle;
    TextView sbTitle = ViewBindings.findChildViewById(rootView, id);
    if (sbTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws a ClassCastException for any other root
    // type.
    return new CustomSnackBarBinding((ConstraintLayout) rootView, sbTitle);
  }
}

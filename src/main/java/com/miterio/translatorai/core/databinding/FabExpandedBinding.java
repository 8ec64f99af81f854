/*
 * Binds the fab_expanded layout to typed view fields: inflate builds the view tree and passes its
 * root to bind, which finds each child by ID and stops at the first one that is absent.
 * fabeContainer is the root view itself, so the root must be a ConstraintLayout.
 */
package com.miterio.translatorai.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.core.R;

public final class FabExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fabeBackground;

  @NonNull
  public final ConstraintLayout fabeContainer;

  @NonNull
  public final ImageView fabePlaceholder;

  @NonNull
  public final RecyclerView fabeRV;

  private FabExpandedBinding(@NonNull ConstraintLayout rootView, @NonNull View fabeBackground,
      @NonNull ConstraintLayout fabeContainer, @NonNull ImageView fabePlaceholder,
      @NonNull RecyclerView fabeRV) {
    this.rootView = rootView;
    this.fabeBackground = fabeBackground;
    this.fabeContainer = fabeContainer;
    this.fabePlaceholder = fabePlaceholder;
    this.fabeRV = fabeRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root rather than the parent;
    // attaching by hand afterwards keeps that, and means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fab_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fabeBackground;
      View fabeBackground = ViewBindings.findChildViewById(rootView, id);
      if (fabeBackground == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout fabeContainer = (ConstraintLayout) rootView;

      id = R.id.fabePlaceholder;
      ImageView fabePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fabePlaceholder == null) {
        break missingId;
      }

      id = R.id.fabeRV;
      RecyclerView fabeRV = ViewBindings.findChildViewById(rootView, id);
      if (fabeRV == null) {
        break missingId;
      }

      return new FabExpandedBinding((ConstraintLayout) rootView, fabeBackground, fabeContainer,
          fabePlaceholder, fabeRV);
    }
    // id still holds the last ID tried, e.g. fabePlaceholder when that lookup returned null, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

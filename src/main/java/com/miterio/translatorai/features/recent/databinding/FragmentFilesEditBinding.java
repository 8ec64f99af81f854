/*
 * Binds the fragment_files_edit layout, whose LinearLayout root holds two image views and a
 * recycler view. inflate creates the tree from that layout. bind then fetches ffeBottomDelete,
 * ffeBottomShare and ffeRV by id in that order, and returns a holder only when all three are
 * present.
 */
package com.miterio.translatorai.features.recent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.recent.R;

public final class FragmentFilesEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ffeBottomDelete;

  @NonNull
  public final ImageView ffeBottomShare;

  @NonNull
  public final RecyclerView ffeRV;

  /**
   * Private, so a holder can be obtained only through bind or inflate, and only after all three
   * views were found.
   */
  private FragmentFilesEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ffeBottomDelete, @NonNull ImageView ffeBottomShare,
      @NonNull RecyclerView ffeRV) {
    this.rootView = rootView;
    this.ffeBottomDelete = ffeBottomDelete;
    this.ffeBottomShare = ffeBottomShare;
    this.ffeRV = ffeRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is added to it below, and only if
    // requested.
    View root = inflater.inflate(R.layout.fragment_files_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ffeBottomDelete;
      ImageView ffeBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (ffeBottomDelete == null) {
        break missingId;
      }

      id = R.id.ffeBottomShare;
      ImageView ffeBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ffeBottomShare == null) {
        break missingId;
      }

      id = R.id.ffeRV;
      RecyclerView ffeRV = ViewBindings.findChildViewById(rootView, id);
      if (ffeRV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails with a
      // ClassCastException.
      return new FragmentFilesEditBinding((LinearLayout) rootView, ffeBottomDelete, ffeBottomShare,
          ffeRV);
    }
    // Reports the first absent view in lookup order. For example, if both image views are missing,
    // only ffeBottomDelete is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

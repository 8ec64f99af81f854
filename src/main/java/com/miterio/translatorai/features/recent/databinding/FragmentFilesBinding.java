/*
 * Gives typed access to the views of the fragment_files layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds each required child by id under that root
 * and stores them, together with the FrameLayout root, in one holder whose fields never change. A
 * holder is only created when every lookup succeeds; otherwise bind throws on the first view that
 * is absent.
 */
package com.miterio.translatorai.features.recent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.recent.R;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ffEmptySearchStateText;

  @NonNull
  public final LinearLayout ffEmptyState;

  @NonNull
  public final ImageView ffEmptyStateIcon;

  @NonNull
  public final TextView ffEmptyStateText;

  @NonNull
  public final RecyclerView ffRV;

  /**
   * Only reached from bind, after every lookup has returned a non-null view, so no field of a
   * holder is ever null.
   */
  private FragmentFilesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ffEmptySearchStateText, @NonNull LinearLayout ffEmptyState,
      @NonNull ImageView ffEmptyStateIcon, @NonNull TextView ffEmptyStateText,
      @NonNull RecyclerView ffRV) {
    this.rootView = rootView;
    this.ffEmptySearchStateText = ffEmptySearchStateText;
    this.ffEmptyState = ffEmptyState;
    this.ffEmptyStateIcon = ffEmptyStateIcon;
    this.ffEmptyStateText = ffEmptyStateText;
    this.ffRV = ffRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent without adding the root to it; the add happens below, and only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ffEmptySearchStateText;
      TextView ffEmptySearchStateText = ViewBindings.findChildViewById(rootView, id);
      if (ffEmptySearchStateText == null) {
        break missingId;
      }

      id = R.id.ffEmptyState;
      LinearLayout ffEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ffEmptyState == null) {
        break missingId;
      }

      id = R.id.ffEmptyStateIcon;
      ImageView ffEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ffEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.ffEmptyStateText;
      TextView ffEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (ffEmptyStateText == null) {
        break missingId;
      }

      id = R.id.ffRV;
      RecyclerView ffRV = ViewBindings.findChildViewById(rootView, id);
      if (ffRV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new FragmentFilesBinding((FrameLayout) rootView, ffEmptySearchStateText, ffEmptyState,
          ffEmptyStateIcon, ffEmptyStateText, ffRV);
    }
    // id still holds the last id tried, so when several views are absent only the first in lookup
    // order is named. For example, with ffEmptyState and ffRV both missing, the message names
    // ffEmptyState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

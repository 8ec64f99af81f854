/*
 * Gives typed references to the two views of the fragment_full_screen layout. inflate creates the
 * layout and bind finds both children by id. bind throws with the resource name of the first
 * absent one; otherwise it returns an immutable binding rooted at a ConstraintLayout.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fsDisableFullScreenButton;

  @NonNull
  public final TextView fsTextOutput;

  /**
   * Called only from bind, after both views have been found.
   */
  private FragmentFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fsDisableFullScreenButton, @NonNull TextView fsTextOutput) {
    this.rootView = rootView;
    this.fsDisableFullScreenButton = fsDisableFullScreenButton;
    this.fsTextOutput = fsTextOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. The root is added to it only by the
   * explicit addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fsDisableFullScreenButton first and then fsTextOutput. If both are absent, only the
   * first is named in the exception, because the break leaves id set to it.
   */
  @NonNull
  public static FragmentFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fsDisableFullScreenButton;
      ImageView fsDisableFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fsDisableFullScreenButton == null) {
        break missingId;
      }

      id = R.id.fsTextOutput;
      TextView fsTextOutput = ViewBindings.findChildViewById(rootView, id);
      if (fsTextOutput == null) {
        break missingId;
      }

      return new FragmentFullScreenBinding((ConstraintLayout) rootView,
          fsDisableFullScreenButton, fsTextOutput);
    }
    // Converts the id kept by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

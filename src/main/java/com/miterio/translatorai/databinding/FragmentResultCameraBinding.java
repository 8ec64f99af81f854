/*
 * Wraps the fragment_result_camera layout around one required RecyclerView. inflate creates the
 * layout and bind finds frRVScanResult by id. bind either returns an immutable binding rooted at a
 * ConstraintLayout or throws with the resource name of the missing id.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentResultCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found by id here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView frRVScanResult;

  private FragmentResultCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView frRVScanResult) {
    this.rootView = rootView;
    this.frRVScanResult = frRVScanResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation; the root joins it only through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentResultCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup: either the RecyclerView is found and the root is cast and wrapped, or the
   * missing-view exception names frRVScanResult.
   */
  @NonNull
  public static FragmentResultCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frRVScanResult;
      RecyclerView frRVScanResult = ViewBindings.findChildViewById(rootView, id);
      if (frRVScanResult == null) {
        break missingId;
      }

      return new FragmentResultCameraBinding((ConstraintLayout) rootView, frRVScanResult);
    }
    // Converts the kept id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_ar_camera layout, whose ConstraintLayout root holds a PreviewView, a
 * RelativeLayout, an image, a text view and a card. bind finds the five children by ID in field
 * order and either returns a binding holding all of them or throws naming the first ID it could
 * not find; inflate only creates the view tree and defers to bind.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentArCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so only a root of that
   * type can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facCenterImage;

  @NonNull
  public final TextView facTargetLanguage;

  @NonNull
  public final PreviewView farCamera;

  @NonNull
  public final RelativeLayout farContainerCamera;

  @NonNull
  public final CardView fcPeekLanguageFirstButton;

  private FragmentArCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facCenterImage, @NonNull TextView facTargetLanguage,
      @NonNull PreviewView farCamera, @NonNull RelativeLayout farContainerCamera,
      @NonNull CardView fcPeekLanguageFirstButton) {
    this.rootView = rootView;
    this.facCenterImage = facCenterImage;
    this.facTargetLanguage = facTargetLanguage;
    this.farCamera = farCamera;
    this.farContainerCamera = farContainerCamera;
    this.fcPeekLanguageFirstButton = fcPeekLanguageFirstButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ar_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five fields needs a lookup; a break leaves id holding the ID of the one that
    // failed, and later lookups are skipped.
    missingId: {
      id = R.id.facCenterImage;
      ImageView facCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (facCenterImage == null) {
        break missingId;
      }

      id = R.id.facTargetLanguage;
      TextView facTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (facTargetLanguage == null) {
        break missingId;
      }

      id = R.id.farCamera;
      // The generic findChildViewById takes its return type from this variable, so a view with
      // this ID but another class fails with ClassCastException rather than a null.
      PreviewView farCamera = ViewBindings.findChildViewById(rootView, id);
      if (farCamera == null) {
        break missingId;
      }

      id = R.id.farContainerCamera;
      RelativeLayout farContainerCamera = ViewBindings.findChildViewById(rootView, id);
      if (farContainerCamera == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageFirstButton;
      CardView fcPeekLanguageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageFirstButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a missing ID is reported
      // before a wrong root type would be.
      return new FragmentArCameraBinding((ConstraintLayout) rootView, facCenterImage,
          facTargetLanguage, farCamera, farContainerCamera, fcPeekLanguageFirstButton);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

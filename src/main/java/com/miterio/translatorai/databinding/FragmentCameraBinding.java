/*
 * Binds the fragment_camera layout to fourteen typed final fields: a PreviewView, a
 * RelativeLayout, two image buttons, two image views, three cards, three text views and two
 * ConstraintLayouts. bind runs one lookup for each of thirteen fields, treats the root itself as
 * main, and throws NullPointerException naming the first missing ID; inflate only inflates and
 * hands the root to bind. getRoot and main return the same object.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The root; main holds the same ConstraintLayout, so changes through either name affect one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView fcCamera;

  @NonNull
  public final ImageButton fcCameraButton;

  @NonNull
  public final RelativeLayout fcContainerCamera;

  @NonNull
  public final ImageView fcFlashlightButton;

  @NonNull
  public final ImageView fcGalleryButton;

  @NonNull
  public final CardView fcInfoBanner;

  @NonNull
  public final TextView fcInfoBannerClose;

  @NonNull
  public final CardView fcPeekLanguageFirstButton;

  /**
   * bind does not check that each text view sits inside a given card; it only requires some view
   * with each ID under the root.
   */
  @NonNull
  public final TextView fcPeekLanguageFirstText;

  @NonNull
  public final CardView fcPeekLanguageSecondButton;

  @NonNull
  public final TextView fcPeekLanguageSecondText;

  @NonNull
  public final ImageButton fcSwitchButton;

  /**
   * Not looked up: bind assigns the root itself, so this field is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Found by ID under the root, unlike main.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView fcCamera,
      @NonNull ImageButton fcCameraButton, @NonNull RelativeLayout fcContainerCamera,
      @NonNull ImageView fcFlashlightButton, @NonNull ImageView fcGalleryButton,
      @NonNull CardView fcInfoBanner, @NonNull TextView fcInfoBannerClose,
      @NonNull CardView fcPeekLanguageFirstButton, @NonNull TextView fcPeekLanguageFirstText,
      @NonNull CardView fcPeekLanguageSecondButton, @NonNull TextView fcPeekLanguageSecondText,
      @NonNull ImageButton fcSwitchButton, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.fcCamera = fcCamera;
    this.fcCameraButton = fcCameraButton;
    this.fcContainerCamera = fcContainerCamera;
    this.fcFlashlightButton = fcFlashlightButton;
    this.fcGalleryButton = fcGalleryButton;
    this.fcInfoBanner = fcInfoBanner;
    this.fcInfoBannerClose = fcInfoBannerClose;
    this.fcPeekLanguageFirstButton = fcPeekLanguageFirstButton;
    this.fcPeekLanguageFirstText = fcPeekLanguageFirstText;
    this.fcPeekLanguageSecondButton = fcPeekLanguageSecondButton;
    this.fcPeekLanguageSecondText = fcPeekLanguageSecondText;
    this.fcSwitchButton = fcSwitchButton;
    this.main = main;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; any attaching happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; each sets id first, so on a break the exception below names
    // the missing view, and views after it are never searched.
    missingId: {
      id = R.id.fcCamera;
      PreviewView fcCamera = ViewBindings.findChildViewById(rootView, id);
      if (fcCamera == null) {
        break missingId;
      }

      id = R.id.fcCameraButton;
      // The generic lookup is typed by this variable, so a view with this ID but another class
      // throws ClassCastException here instead of breaking out.
      ImageButton fcCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (fcCameraButton == null) {
        break missingId;
      }

      id = R.id.fcContainerCamera;
      RelativeLayout fcContainerCamera = ViewBindings.findChildViewById(rootView, id);
      if (fcContainerCamera == null) {
        break missingId;
      }

      id = R.id.fcFlashlightButton;
      ImageView fcFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (fcFlashlightButton == null) {
        break missingId;
      }

      id = R.id.fcGalleryButton;
      ImageView fcGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (fcGalleryButton == null) {
        break missingId;
      }

      id = R.id.fcInfoBanner;
      CardView fcInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (fcInfoBanner == null) {
        break missingId;
      }

      id = R.id.fcInfoBannerClose;
      TextView fcInfoBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (fcInfoBannerClose == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageFirstButton;
      CardView fcPeekLanguageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageFirstButton == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageFirstText;
      TextView fcPeekLanguageFirstText = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageFirstText == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageSecondButton;
      CardView fcPeekLanguageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageSecondButton == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageSecondText;
      TextView fcPeekLanguageSecondText = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageSecondText == null) {
        break missingId;
      }

      id = R.id.fcSwitchButton;
      ImageButton fcSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (fcSwitchButton == null) {
        break missingId;
      }

      // Taking main from the root needs no ID, which is why id is not updated between the
      // fcSwitchButton and topContainer lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is passed twice in effect, as rootView and as main.
      return new FragmentCameraBinding((ConstraintLayout) rootView, fcCamera, fcCameraButton,
          fcContainerCamera, fcFlashlightButton, fcGalleryButton, fcInfoBanner, fcInfoBannerClose,
          fcPeekLanguageFirstButton, fcPeekLanguageFirstText, fcPeekLanguageSecondButton,
          fcPeekLanguageSecondText, fcSwitchButton, main, topContainer);
    }
    // Example: a layout lacking fcInfoBanner passes the first five lookups, breaks at the sixth
    // with id equal to R.id.fcInfoBanner, and throws with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the fragment_image layout, including a
 * ZoomageView. inflate creates the layout and passes its root to bind. bind resolves fourteen
 * children by id in a fixed order, stops at the first absent one and throws with its resource
 * name. The field main is not looked up: it is the root itself cast to ConstraintLayout, so main
 * and getRoot() return the same object. The private constructor sets every field once.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;
import com.lannorex.translatorai.camera.views.zoomableimageview.ZoomageView;

public final class FragmentImageBinding implements ViewBinding {
  /**
   * Holds the same instance as main and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner card and its close and message texts are each looked up separately, and all three
   * must be present.
   */
  @NonNull
  public final CardView fcInfoBanner;

  @NonNull
  public final TextView fcInfoBannerClose;

  @NonNull
  public final TextView fcInfoBannerMessage;

  @NonNull
  public final CardView fiAskAIButton;

  /**
   * Typed as ZoomageView so callers can use that class's own methods without casting.
   */
  @NonNull
  public final ZoomageView fiCameraPreview;

  @NonNull
  public final CardView fiNewScanButton;

  @NonNull
  public final CardView fiPeekLanguageFirstButton;

  @NonNull
  public final TextView fiPeekLanguageFirstText;

  @NonNull
  public final CardView fiPeekLanguageSecondButton;

  @NonNull
  public final TextView fiPeekLanguageSecondText;

  @NonNull
  public final ScrollView fiScanningTextContainer;

  @NonNull
  public final ImageButton fiSwitchButton;

  @NonNull
  public final TextView fiTextTranslator;

  /**
   * Not looked up by id: bind assigns the root view here, so this field always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Unlike main, this nested ConstraintLayout is found by id and must exist below the root.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Called only from bind; rootView and main receive the same instance.
   */
  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView fcInfoBanner,
      @NonNull TextView fcInfoBannerClose, @NonNull TextView fcInfoBannerMessage,
      @NonNull CardView fiAskAIButton, @NonNull ZoomageView fiCameraPreview,
      @NonNull CardView fiNewScanButton, @NonNull CardView fiPeekLanguageFirstButton,
      @NonNull TextView fiPeekLanguageFirstText, @NonNull CardView fiPeekLanguageSecondButton,
      @NonNull TextView fiPeekLanguageSecondText, @NonNull ScrollView fiScanningTextContainer,
      @NonNull ImageButton fiSwitchButton, @NonNull TextView fiTextTranslator,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.fcInfoBanner = fcInfoBanner;
    this.fcInfoBannerClose = fcInfoBannerClose;
    this.fcInfoBannerMessage = fcInfoBannerMessage;
    this.fiAskAIButton = fiAskAIButton;
    this.fiCameraPreview = fiCameraPreview;
    this.fiNewScanButton = fiNewScanButton;
    this.fiPeekLanguageFirstButton = fiPeekLanguageFirstButton;
    this.fiPeekLanguageFirstText = fiPeekLanguageFirstText;
    this.fiPeekLanguageSecondButton = fiPeekLanguageSecondButton;
    this.fiPeekLanguageSecondText = fiPeekLanguageSecondText;
    this.fiScanningTextContainer = fiScanningTextContainer;
    this.fiSwitchButton = fiSwitchButton;
    this.fiTextTranslator = fiTextTranslator;
    this.main = main;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_image with the parent used only for layout params, then attaches by addView
   * when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order, except main, which is taken from the root without a lookup.
   * Example: if fiSwitchButton is absent, the first eleven lookups succeed and id is
   * R.id.fiSwitchButton at the break; fiTextTranslator and topContainer are never looked up.
   */
  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.fcInfoBannerMessage;
      TextView fcInfoBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (fcInfoBannerMessage == null) {
        break missingId;
      }

      id = R.id.fiAskAIButton;
      CardView fiAskAIButton = ViewBindings.findChildViewById(rootView, id);
      if (fiAskAIButton == null) {
        break missingId;
      }

      id = R.id.fiCameraPreview;
      ZoomageView fiCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (fiCameraPreview == null) {
        break missingId;
      }

      id = R.id.fiNewScanButton;
      CardView fiNewScanButton = ViewBindings.findChildViewById(rootView, id);
      if (fiNewScanButton == null) {
        break missingId;
      }

      id = R.id.fiPeekLanguageFirstButton;
      CardView fiPeekLanguageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (fiPeekLanguageFirstButton == null) {
        break missingId;
      }

      id = R.id.fiPeekLanguageFirstText;
      TextView fiPeekLanguageFirstText = ViewBindings.findChildViewById(rootView, id);
      if (fiPeekLanguageFirstText == null) {
        break missingId;
      }

      id = R.id.fiPeekLanguageSecondButton;
      CardView fiPeekLanguageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (fiPeekLanguageSecondButton == null) {
        break missingId;
      }

      id = R.id.fiPeekLanguageSecondText;
      TextView fiPeekLanguageSecondText = ViewBindings.findChildViewById(rootView, id);
      if (fiPeekLanguageSecondText == null) {
        break missingId;
      }

      id = R.id.fiScanningTextContainer;
      ScrollView fiScanningTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiScanningTextContainer == null) {
        break missingId;
      }

      id = R.id.fiSwitchButton;
      ImageButton fiSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (fiSwitchButton == null) {
        break missingId;
      }

      id = R.id.fiTextTranslator;
      TextView fiTextTranslator = ViewBindings.findChildViewById(rootView, id);
      if (fiTextTranslator == null) {
        break missingId;
      }

      // This cast runs before topContainer is looked up. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException here, before the missing-view message can be
      // reached.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same instance already held in main.
      return new FragmentImageBinding((ConstraintLayout) rootView, fcInfoBanner, fcInfoBannerClose,
          fcInfoBannerMessage, fiAskAIButton, fiCameraPreview, fiNewScanButton,
          fiPeekLanguageFirstButton, fiPeekLanguageFirstText, fiPeekLanguageSecondButton,
          fiPeekLanguageSecondText, fiScanningTextContainer, fiSwitchButton, fiTextTranslator, main,
          topContainer);
    }
    // Converts the id of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller that handles a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

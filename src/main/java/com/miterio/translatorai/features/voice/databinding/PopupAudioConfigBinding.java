/*
 * Holds typed references to the nine views of the popup_audio_config layout, including a Material
 * Slider and the image and text views around it. Both inflate overloads inflate the layout without
 * attaching it, add it to a parent only when asked, and then pass the root to bind. bind resolves
 * each view by id in a fixed order and returns a binding only when all nine are present. Otherwise
 * it throws and names the first view it could not find. The root is cast to ConstraintLayout, and
 * getRoot returns it unchanged.
 */
package com.miterio.translatorai.features.voice.databinding;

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

import com.google.android.material.slider.Slider;
import com.miterio.translatorai.features.voice.R;

public final class PopupAudioConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fpIconVolumeDown;

  @NonNull
  public final ImageView fpIconVolumeUp;

  @NonNull
  public final Slider fpVolumeSlider;

  @NonNull
  public final TextView pacEndMiddleText;

  @NonNull
  public final TextView pacEndText;

  @NonNull
  public final TextView pacMiddleText;

  @NonNull
  public final TextView pacStartMiddleText;

  @NonNull
  public final TextView pacStartText;

  @NonNull
  public final TextView pacTitle;

  private PopupAudioConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fpIconVolumeDown, @NonNull ImageView fpIconVolumeUp,
      @NonNull Slider fpVolumeSlider, @NonNull TextView pacEndMiddleText,
      @NonNull TextView pacEndText, @NonNull TextView pacMiddleText,
      @NonNull TextView pacStartMiddleText, @NonNull TextView pacStartText,
      @NonNull TextView pacTitle) {
    this.rootView = rootView;
    this.fpIconVolumeDown = fpIconVolumeDown;
    this.fpIconVolumeUp = fpIconVolumeUp;
    this.fpVolumeSlider = fpVolumeSlider;
    this.pacEndMiddleText = pacEndMiddleText;
    this.pacEndText = pacEndText;
    this.pacMiddleText = pacMiddleText;
    this.pacStartMiddleText = pacStartMiddleText;
    this.pacStartText = pacStartText;
    this.pacTitle = pacTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAudioConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container, and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAudioConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the popup's own root, so bind
    // receives the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.popup_audio_config, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAudioConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.fpIconVolumeDown;
      ImageView fpIconVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (fpIconVolumeDown == null) {
        break missingId;
      }

      id = R.id.fpIconVolumeUp;
      ImageView fpIconVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (fpIconVolumeUp == null) {
        break missingId;
      }

      id = R.id.fpVolumeSlider;
      // findChildViewById is generic, so the assignment casts implicitly, and a view with this id
      // but another type would throw ClassCastException here.
      Slider fpVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fpVolumeSlider == null) {
        break missingId;
      }

      id = R.id.pacEndMiddleText;
      TextView pacEndMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (pacEndMiddleText == null) {
        break missingId;
      }

      id = R.id.pacEndText;
      TextView pacEndText = ViewBindings.findChildViewById(rootView, id);
      if (pacEndText == null) {
        break missingId;
      }

      id = R.id.pacMiddleText;
      TextView pacMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (pacMiddleText == null) {
        break missingId;
      }

      id = R.id.pacStartMiddleText;
      TextView pacStartMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (pacStartMiddleText == null) {
        break missingId;
      }

      id = R.id.pacStartText;
      TextView pacStartText = ViewBindings.findChildViewById(rootView, id);
      if (pacStartText == null) {
        break missingId;
      }

      id = R.id.pacTitle;
      TextView pacTitle = ViewBindings.findChildViewById(rootView, id);
      if (pacTitle == null) {
        break missingId;
      }

      // The cast of the root is the last check, and it runs only after all nine children were
      // found.
      return new PopupAudioConfigBinding((ConstraintLayout) rootView, fpIconVolumeDown,
          fpIconVolumeUp, fpVolumeSlider, pacEndMiddleText, pacEndText, pacMiddleText,
          pacStartMiddleText, pacStartText, pacTitle);
    }
    // For example, if pacEndText is absent, the first four lookups succeed, id is left as
    // R.id.pacEndText, and the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

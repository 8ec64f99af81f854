/*
 * Gives typed access to twelve views of the fragment_text_to_speech layout under a
 * ConstraintLayout root: three ImageViews, a LinearLayout, a CardView, six TextViews and a
 * Material Components Slider. The inflate overloads create the tree and pass it to bind. bind
 * looks up each id in turn and builds the holder only when all twelve are found, otherwise it
 * throws with the name of the first missing id.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.miterio.translatorai.R;

public final class FragmentTextToSpeechBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fttsBack5SecButton;

  @NonNull
  public final LinearLayout fttsBottomContainer;

  @NonNull
  public final CardView fttsLanguageContainer;

  @NonNull
  public final TextView fttsLanguageText;

  @NonNull
  public final ImageView fttsNext5SecButton;

  @NonNull
  public final ImageView fttsPlayButton;

  @NonNull
  public final TextView fttsSpeedAudio;

  @NonNull
  public final TextView fttsText;

  @NonNull
  public final TextView fttsTimeAll;

  @NonNull
  public final TextView fttsTimeNow;

  @NonNull
  public final TextView fttsTimerAudio;

  /**
   * Unlike the other fields this is a Material Components Slider, yet bind resolves it with the
   * same id lookup as the plain widgets.
   */
  @NonNull
  public final Slider fttsTrackSlider;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private FragmentTextToSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fttsBack5SecButton, @NonNull LinearLayout fttsBottomContainer,
      @NonNull CardView fttsLanguageContainer, @NonNull TextView fttsLanguageText,
      @NonNull ImageView fttsNext5SecButton, @NonNull ImageView fttsPlayButton,
      @NonNull TextView fttsSpeedAudio, @NonNull TextView fttsText, @NonNull TextView fttsTimeAll,
      @NonNull TextView fttsTimeNow, @NonNull TextView fttsTimerAudio,
      @NonNull Slider fttsTrackSlider) {
    this.rootView = rootView;
    this.fttsBack5SecButton = fttsBack5SecButton;
    this.fttsBottomContainer = fttsBottomContainer;
    this.fttsLanguageContainer = fttsLanguageContainer;
    this.fttsLanguageText = fttsLanguageText;
    this.fttsNext5SecButton = fttsNext5SecButton;
    this.fttsPlayButton = fttsPlayButton;
    this.fttsSpeedAudio = fttsSpeedAudio;
    this.fttsText = fttsText;
    this.fttsTimeAll = fttsTimeAll;
    this.fttsTimeNow = fttsTimeNow;
    this.fttsTimerAudio = fttsTimerAudio;
    this.fttsTrackSlider = fttsTrackSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given. This keeps the parent's layout params on the
    // root while leaving the add to the check below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextToSpeechBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every lookup assigns id first, so a break out of this labeled block leaves id naming the
    // view that was not found.
    missingId: {
      // Lookups stop at the first absent view. For example, if fttsTimeAll and fttsTrackSlider
      // were both missing, the message would name fttsTimeAll because it is checked earlier.
      id = R.id.fttsBack5SecButton;
      ImageView fttsBack5SecButton = ViewBindings.findChildViewById(rootView, id);
      if (fttsBack5SecButton == null) {
        break missingId;
      }

      id = R.id.fttsBottomContainer;
      LinearLayout fttsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (fttsBottomContainer == null) {
        break missingId;
      }

      id = R.id.fttsLanguageContainer;
      CardView fttsLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fttsLanguageContainer == null) {
        break missingId;
      }

      id = R.id.fttsLanguageText;
      TextView fttsLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fttsLanguageText == null) {
        break missingId;
      }

      id = R.id.fttsNext5SecButton;
      ImageView fttsNext5SecButton = ViewBindings.findChildViewById(rootView, id);
      if (fttsNext5SecButton == null) {
        break missingId;
      }

      id = R.id.fttsPlayButton;
      ImageView fttsPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (fttsPlayButton == null) {
        break missingId;
      }

      id = R.id.fttsSpeedAudio;
      TextView fttsSpeedAudio = ViewBindings.findChildViewById(rootView, id);
      if (fttsSpeedAudio == null) {
        break missingId;
      }

      id = R.id.fttsText;
      TextView fttsText = ViewBindings.findChildViewById(rootView, id);
      if (fttsText == null) {
        break missingId;
      }

      id = R.id.fttsTimeAll;
      TextView fttsTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (fttsTimeAll == null) {
        break missingId;
      }

      id = R.id.fttsTimeNow;
      TextView fttsTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (fttsTimeNow == null) {
        break missingId;
      }

      id = R.id.fttsTimerAudio;
      TextView fttsTimerAudio = ViewBindings.findChildViewById(rootView, id);
      if (fttsTimerAudio == null) {
        break missingId;
      }

      id = R.id.fttsTrackSlider;
      // The Slider type comes from the local variable. A view of another class under this id
      // throws a ClassCastException here instead of the missing-view message.
      Slider fttsTrackSlider = ViewBindings.findChildViewById(rootView, id);
      if (fttsTrackSlider == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast then requires the
      // root to be a ConstraintLayout.
      return new FragmentTextToSpeechBinding((ConstraintLayout) rootView, fttsBack5SecButton,
          fttsBottomContainer, fttsLanguageContainer, fttsLanguageText, fttsNext5SecButton,
          fttsPlayButton, fttsSpeedAudio, fttsText, fttsTimeAll, fttsTimeNow, fttsTimerAudio,
          fttsTrackSlider);
    }
    // The int id is converted to a readable resource name of the form package:id/entry, so the
    // message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

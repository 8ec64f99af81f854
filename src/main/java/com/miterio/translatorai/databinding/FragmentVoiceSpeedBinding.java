/*
 * Binds the fragment_voice_speed layout to typed fields for a card, two text views, two images and
 * a Material Slider. Both inflate methods create the root and defer to bind. bind checks the six
 * child ids in field order and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.miterio.translatorai.R;

public final class FragmentVoiceSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vsChangeSpeedCard;

  @NonNull
  public final TextView vsChangeSpeedDesc;

  @NonNull
  public final ImageView vsChangeSpeedFastImage;

  @NonNull
  public final ImageView vsChangeSpeedSlowImage;

  @NonNull
  public final TextView vsChangeSpeedTitle;

  /**
   * A view with this id that is not a Material Slider fails with a ClassCastException at its
   * lookup in bind, rather than with the missing-id error.
   */
  @NonNull
  public final Slider vsSlider;

  /**
   * Only bind calls this constructor, and only after every lookup passed its null check, so all
   * six fields are non-null.
   */
  private FragmentVoiceSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vsChangeSpeedCard, @NonNull TextView vsChangeSpeedDesc,
      @NonNull ImageView vsChangeSpeedFastImage, @NonNull ImageView vsChangeSpeedSlowImage,
      @NonNull TextView vsChangeSpeedTitle, @NonNull Slider vsSlider) {
    this.rootView = rootView;
    this.vsChangeSpeedCard = vsChangeSpeedCard;
    this.vsChangeSpeedDesc = vsChangeSpeedDesc;
    this.vsChangeSpeedFastImage = vsChangeSpeedFastImage;
    this.vsChangeSpeedSlowImage = vsChangeSpeedSlowImage;
    this.vsChangeSpeedTitle = vsChangeSpeedTitle;
    this.vsSlider = vsSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout params. The root is added by hand
   * when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSpeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break from any check skips the constructor and leaves id set to the lookup that failed.
    // For example, if only vsSlider is missing, the first five lookups succeed and the error names
    // vsSlider.
    missingId: {
      id = R.id.vsChangeSpeedCard;
      CardView vsChangeSpeedCard = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeSpeedCard == null) {
        break missingId;
      }

      id = R.id.vsChangeSpeedDesc;
      TextView vsChangeSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeSpeedDesc == null) {
        break missingId;
      }

      id = R.id.vsChangeSpeedFastImage;
      ImageView vsChangeSpeedFastImage = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeSpeedFastImage == null) {
        break missingId;
      }

      id = R.id.vsChangeSpeedSlowImage;
      ImageView vsChangeSpeedSlowImage = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeSpeedSlowImage == null) {
        break missingId;
      }

      id = R.id.vsChangeSpeedTitle;
      TextView vsChangeSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeSpeedTitle == null) {
        break missingId;
      }

      id = R.id.vsSlider;
      Slider vsSlider = ViewBindings.findChildViewById(rootView, id);
      if (vsSlider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new FragmentVoiceSpeedBinding((ConstraintLayout) rootView, vsChangeSpeedCard,
          vsChangeSpeedDesc, vsChangeSpeedFastImage, vsChangeSpeedSlowImage, vsChangeSpeedTitle,
          vsSlider);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

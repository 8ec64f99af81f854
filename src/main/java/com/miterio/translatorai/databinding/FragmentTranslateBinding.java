/*
 * Ties the views of the fragment_translate layout to typed, final fields so callers can reach each
 * child view without looking up ids themselves. Callers get an instance from an inflate overload,
 * which inflates the layout and passes its root to bind, or they call bind directly on a view tree
 * that already exists. bind looks up all 37 child ids in a fixed order and only builds the object
 * once every one is found. The private constructor just stores the references, so every field is
 * non-null for the life of the instance. getRoot hands back the ConstraintLayout at the top of the
 * tree.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

/**
 * Holds references into exactly one view tree, the one passed to bind. A freshly inflated tree
 * needs a new binding, because these fields never change after construction.
 */
public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with id R.id.fcPeekLanguageFirstText. The fc prefix on this id and the next
   * one differs from the ft prefix used by every other id, so searches for the id must use the
   * name as written.
   */
  @NonNull
  public final TextView fcPeekLanguageFirstText;

  @NonNull
  public final TextView fcPeekLanguageSecondText;

  @NonNull
  public final ConstraintLayout ftBottomContainer;

  @NonNull
  public final ImageView ftCopyButtonFirst;

  @NonNull
  public final ImageView ftCopyButtonSecond;

  /**
   * Set from the view with id R.id.ftDonwloadLanguageDescription, spelled exactly as here.
   */
  @NonNull
  public final TextView ftDonwloadLanguageDescription;

  @NonNull
  public final CardView ftDownloadLanguageCard;

  @NonNull
  public final LinearLayout ftDownloadLanguageImage;

  @NonNull
  public final ConstraintLayout ftFirstContainer;

  @NonNull
  public final ImageView ftFullscreenButtonFirst;

  @NonNull
  public final ImageView ftFullscreenButtonSecond;

  @NonNull
  public final ImageView ftIconStarsLanguageFirst;

  @NonNull
  public final ImageView ftImageAuto;

  @NonNull
  public final ImageView ftImageAutoSecond;

  @NonNull
  public final CardView ftPeekLanguageFirstButton;

  @NonNull
  public final CardView ftPeekLanguageSecondButton;

  @NonNull
  public final ConstraintLayout ftSecondContainer;

  @NonNull
  public final ImageView ftShareButtonFirst;

  @NonNull
  public final ImageView ftShareButtonSecond;

  /**
   * The only field typed ImageButton. The view under this id must be an ImageButton or a subclass,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton ftSwitchButton;

  /**
   * Typed EditText, like ftTranslatedText, so both text areas return an Editable from getText
   * rather than a plain CharSequence.
   */
  @NonNull
  public final EditText ftTextForTranslate;

  @NonNull
  public final LinearLayout ftToolTextContainerFirst;

  @NonNull
  public final LinearLayout ftToolTextContainerSecond;

  @NonNull
  public final LinearLayout ftTopContainer;

  @NonNull
  public final LinearLayout ftTopContainerSecond;

  @NonNull
  public final ImageView ftTranslateClearButton;

  @NonNull
  public final LinearLayout ftTranslateDownload;

  @NonNull
  public final ImageView ftTranslateDownloadImage;

  /**
   * Typed ProgressBar. Code that drives it uses the ProgressBar API directly on this reference.
   */
  @NonNull
  public final ProgressBar ftTranslateDownloadProgress;

  @NonNull
  public final TextView ftTranslateDownloadText;

  @NonNull
  public final TextView ftTranslateInputLanguage;

  @NonNull
  public final TextView ftTranslateInputLanguageSecond;

  @NonNull
  public final ImageView ftTranslateInputSpeakOut;

  @NonNull
  public final ImageView ftTranslateInputSpeakOutSecond;

  @NonNull
  public final EditText ftTranslatedText;

  @NonNull
  public final ImageView ftVoiceButtonFirst;

  @NonNull
  public final ImageView ftVoiceButtonSecond;

  /**
   * Only bind calls this constructor, which is how the non-null guarantee on every field holds.
   * Many neighbouring parameters share a type, for example several ImageView in a row. Swapping
   * two arguments in the call from bind would still compile but would silently store the wrong
   * views.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fcPeekLanguageFirstText, @NonNull TextView fcPeekLanguageSecondText,
      @NonNull ConstraintLayout ftBottomContainer, @NonNull ImageView ftCopyButtonFirst,
      @NonNull ImageView ftCopyButtonSecond, @NonNull TextView ftDonwloadLanguageDescription,
      @NonNull CardView ftDownloadLanguageCard, @NonNull LinearLayout ftDownloadLanguageImage,
      @NonNull ConstraintLayout ftFirstContainer, @NonNull ImageView ftFullscreenButtonFirst,
      @NonNull ImageView ftFullscreenButtonSecond, @NonNull ImageView ftIconStarsLanguageFirst,
      @NonNull ImageView ftImageAuto, @NonNull ImageView ftImageAutoSecond,
      @NonNull CardView ftPeekLanguageFirstButton, @NonNull CardView ftPeekLanguageSecondButton,
      @NonNull ConstraintLayout ftSecondContainer, @NonNull ImageView ftShareButtonFirst,
      @NonNull ImageView ftShareButtonSecond, @NonNull ImageButton ftSwitchButton,
      @NonNull EditText ftTextForTranslate, @NonNull LinearLayout ftToolTextContainerFirst,
      @NonNull LinearLayout ftToolTextContainerSecond, @NonNull LinearLayout ftTopContainer,
      @NonNull LinearLayout ftTopContainerSecond, @NonNull ImageView ftTranslateClearButton,
      @NonNull LinearLayout ftTranslateDownload, @NonNull ImageView ftTranslateDownloadImage,
      @NonNull ProgressBar ftTranslateDownloadProgress,
      @NonNull TextView ftTranslateDownloadText, @NonNull TextView ftTranslateInputLanguage,
      @NonNull TextView ftTranslateInputLanguageSecond,
      @NonNull ImageView ftTranslateInputSpeakOut,
      @NonNull ImageView ftTranslateInputSpeakOutSecond, @NonNull EditText ftTranslatedText,
      @NonNull ImageView ftVoiceButtonFirst, @NonNull ImageView ftVoiceButtonSecond) {
    // Plain assignments with no null checks, because bind has already rejected every missing view
    // before it gets here.
    this.rootView = rootView;
    this.fcPeekLanguageFirstText = fcPeekLanguageFirstText;
    this.fcPeekLanguageSecondText = fcPeekLanguageSecondText;
    this.ftBottomContainer = ftBottomContainer;
    this.ftCopyButtonFirst = ftCopyButtonFirst;
    this.ftCopyButtonSecond = ftCopyButtonSecond;
    this.ftDonwloadLanguageDescription = ftDonwloadLanguageDescription;
    this.ftDownloadLanguageCard = ftDownloadLanguageCard;
    this.ftDownloadLanguageImage = ftDownloadLanguageImage;
    this.ftFirstContainer = ftFirstContainer;
    this.ftFullscreenButtonFirst = ftFullscreenButtonFirst;
    this.ftFullscreenButtonSecond = ftFullscreenButtonSecond;
    this.ftIconStarsLanguageFirst = ftIconStarsLanguageFirst;
    this.ftImageAuto = ftImageAuto;
    this.ftImageAutoSecond = ftImageAutoSecond;
    this.ftPeekLanguageFirstButton = ftPeekLanguageFirstButton;
    this.ftPeekLanguageSecondButton = ftPeekLanguageSecondButton;
    this.ftSecondContainer = ftSecondContainer;
    this.ftShareButtonFirst = ftShareButtonFirst;
    this.ftShareButtonSecond = ftShareButtonSecond;
    this.ftSwitchButton = ftSwitchButton;
    this.ftTextForTranslate = ftTextForTranslate;
    this.ftToolTextContainerFirst = ftToolTextContainerFirst;
    this.ftToolTextContainerSecond = ftToolTextContainerSecond;
    this.ftTopContainer = ftTopContainer;
    this.ftTopContainerSecond = ftTopContainerSecond;
    this.ftTranslateClearButton = ftTranslateClearButton;
    this.ftTranslateDownload = ftTranslateDownload;
    this.ftTranslateDownloadImage = ftTranslateDownloadImage;
    this.ftTranslateDownloadProgress = ftTranslateDownloadProgress;
    this.ftTranslateDownloadText = ftTranslateDownloadText;
    this.ftTranslateInputLanguage = ftTranslateInputLanguage;
    this.ftTranslateInputLanguageSecond = ftTranslateInputLanguageSecond;
    this.ftTranslateInputSpeakOut = ftTranslateInputSpeakOut;
    this.ftTranslateInputSpeakOutSecond = ftTranslateInputSpeakOutSecond;
    this.ftTranslatedText = ftTranslatedText;
    this.ftVoiceButtonFirst = ftVoiceButtonFirst;
    this.ftVoiceButtonSecond = ftVoiceButtonSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, so a caller may compare it by reference with the view
    // it attached or returned.
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, the inflater has no parent to build
   * LayoutParams from, so the layout_ attributes on the root element are not applied until some
   * later addView supplies params.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, and bind needs that root. A non-null parent still lets the inflater
    // build proper LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws
    // NullPointerException. The view is added only after inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent. If a view is missing,
    // the exception is thrown with the root still attached.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout. Any other class fails the cast
   * in the constructor call with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups follow the order of the field list. If both ftCopyButtonFirst and
      // ftVoiceButtonSecond were missing, the error would name ftCopyButtonFirst, because it is
      // checked fourth and the search stops there.
      id = R.id.fcPeekLanguageFirstText;
      // The generic result type comes from the variable on the left. A view of an incompatible
      // class under this id throws ClassCastException on assignment rather than producing null, so
      // it never reaches the missing-view path.
      TextView fcPeekLanguageFirstText = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageFirstText == null) {
        break missingId;
      }

      id = R.id.fcPeekLanguageSecondText;
      TextView fcPeekLanguageSecondText = ViewBindings.findChildViewById(rootView, id);
      if (fcPeekLanguageSecondText == null) {
        break missingId;
      }

      id = R.id.ftBottomContainer;
      ConstraintLayout ftBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftBottomContainer == null) {
        break missingId;
      }

      id = R.id.ftCopyButtonFirst;
      ImageView ftCopyButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftCopyButtonFirst == null) {
        break missingId;
      }

      id = R.id.ftCopyButtonSecond;
      ImageView ftCopyButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftCopyButtonSecond == null) {
        break missingId;
      }

      id = R.id.ftDonwloadLanguageDescription;
      TextView ftDonwloadLanguageDescription = ViewBindings.findChildViewById(rootView, id);
      if (ftDonwloadLanguageDescription == null) {
        break missingId;
      }

      id = R.id.ftDownloadLanguageCard;
      CardView ftDownloadLanguageCard = ViewBindings.findChildViewById(rootView, id);
      if (ftDownloadLanguageCard == null) {
        break missingId;
      }

      id = R.id.ftDownloadLanguageImage;
      LinearLayout ftDownloadLanguageImage = ViewBindings.findChildViewById(rootView, id);
      if (ftDownloadLanguageImage == null) {
        break missingId;
      }

      id = R.id.ftFirstContainer;
      ConstraintLayout ftFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftFirstContainer == null) {
        break missingId;
      }

      id = R.id.ftFullscreenButtonFirst;
      ImageView ftFullscreenButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftFullscreenButtonFirst == null) {
        break missingId;
      }

      id = R.id.ftFullscreenButtonSecond;
      ImageView ftFullscreenButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftFullscreenButtonSecond == null) {
        break missingId;
      }

      id = R.id.ftIconStarsLanguageFirst;
      ImageView ftIconStarsLanguageFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftIconStarsLanguageFirst == null) {
        break missingId;
      }

      id = R.id.ftImageAuto;
      ImageView ftImageAuto = ViewBindings.findChildViewById(rootView, id);
      if (ftImageAuto == null) {
        break missingId;
      }

      id = R.id.ftImageAutoSecond;
      ImageView ftImageAutoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftImageAutoSecond == null) {
        break missingId;
      }

      id = R.id.ftPeekLanguageFirstButton;
      CardView ftPeekLanguageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (ftPeekLanguageFirstButton == null) {
        break missingId;
      }

      id = R.id.ftPeekLanguageSecondButton;
      CardView ftPeekLanguageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (ftPeekLanguageSecondButton == null) {
        break missingId;
      }

      id = R.id.ftSecondContainer;
      ConstraintLayout ftSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftSecondContainer == null) {
        break missingId;
      }

      id = R.id.ftShareButtonFirst;
      ImageView ftShareButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftShareButtonFirst == null) {
        break missingId;
      }

      id = R.id.ftShareButtonSecond;
      ImageView ftShareButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftShareButtonSecond == null) {
        break missingId;
      }

      id = R.id.ftSwitchButton;
      // The ImageButton check for ftSwitchButton happens here, at the assignment, not when the
      // field is later used.
      ImageButton ftSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (ftSwitchButton == null) {
        break missingId;
      }

      id = R.id.ftTextForTranslate;
      // A plain TextView under this id would fail the EditText assignment here. This fragment
      // needs an editable widget for its input area.
      EditText ftTextForTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ftTextForTranslate == null) {
        break missingId;
      }

      id = R.id.ftToolTextContainerFirst;
      LinearLayout ftToolTextContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftToolTextContainerFirst == null) {
        break missingId;
      }

      id = R.id.ftToolTextContainerSecond;
      LinearLayout ftToolTextContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftToolTextContainerSecond == null) {
        break missingId;
      }

      id = R.id.ftTopContainer;
      LinearLayout ftTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftTopContainer == null) {
        break missingId;
      }

      id = R.id.ftTopContainerSecond;
      LinearLayout ftTopContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftTopContainerSecond == null) {
        break missingId;
      }

      id = R.id.ftTranslateClearButton;
      ImageView ftTranslateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateClearButton == null) {
        break missingId;
      }

      id = R.id.ftTranslateDownload;
      LinearLayout ftTranslateDownload = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownload == null) {
        break missingId;
      }

      id = R.id.ftTranslateDownloadImage;
      ImageView ftTranslateDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownloadImage == null) {
        break missingId;
      }

      id = R.id.ftTranslateDownloadProgress;
      // Must resolve to a ProgressBar or a subclass, for the same typed-assignment reason as the
      // other lookups.
      ProgressBar ftTranslateDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownloadProgress == null) {
        break missingId;
      }

      id = R.id.ftTranslateDownloadText;
      TextView ftTranslateDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownloadText == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputLanguage;
      TextView ftTranslateInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputLanguage == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputLanguageSecond;
      TextView ftTranslateInputLanguageSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputLanguageSecond == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputSpeakOut;
      ImageView ftTranslateInputSpeakOut = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputSpeakOut == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputSpeakOutSecond;
      ImageView ftTranslateInputSpeakOutSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputSpeakOutSecond == null) {
        break missingId;
      }

      id = R.id.ftTranslatedText;
      // The second EditText lookup. Both text areas are required, so neither can be left out of
      // the layout.
      EditText ftTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslatedText == null) {
        break missingId;
      }

      id = R.id.ftVoiceButtonFirst;
      ImageView ftVoiceButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (ftVoiceButtonFirst == null) {
        break missingId;
      }

      id = R.id.ftVoiceButtonSecond;
      // This is the last lookup. Getting past it means all 37 views exist with the expected types,
      // apart from the root cast that follows.
      ImageView ftVoiceButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (ftVoiceButtonSecond == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a wrong root type surfaces after every child
      // check has passed rather than before.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, fcPeekLanguageFirstText,
          fcPeekLanguageSecondText, ftBottomContainer, ftCopyButtonFirst, ftCopyButtonSecond,
          ftDonwloadLanguageDescription, ftDownloadLanguageCard, ftDownloadLanguageImage,
          ftFirstContainer, ftFullscreenButtonFirst, ftFullscreenButtonSecond,
          ftIconStarsLanguageFirst, ftImageAuto, ftImageAutoSecond, ftPeekLanguageFirstButton,
          ftPeekLanguageSecondButton, ftSecondContainer, ftShareButtonFirst, ftShareButtonSecond,
          ftSwitchButton, ftTextForTranslate, ftToolTextContainerFirst, ftToolTextContainerSecond,
          ftTopContainer, ftTopContainerSecond, ftTranslateClearButton, ftTranslateDownload,
          ftTranslateDownloadImage, ftTranslateDownloadProgress, ftTranslateDownloadText,
          ftTranslateInputLanguage, ftTranslateInputLanguageSecond, ftTranslateInputSpeakOut,
          ftTranslateInputSpeakOutSecond, ftTranslatedText, ftVoiceButtonFirst, ftVoiceButtonSecond);
    }
    // Turns the numeric id into its full resource name so the message is readable. For example, a
    // missing ftSwitchButton yields a name ending in id/ftSwitchButton, in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException that propagates out of bind and both inflate overloads.
    // Callers get either a fully populated binding or this exception, never a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_translator layout to typed fields, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves every
 * required child id in a fixed order and only then calls the private constructor. If any child is
 * absent, no binding is built and bind throws instead, naming the first id it could not find.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind.
 */
public final class FragmentTranslatorBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException and never
   * reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final. Only bind calls the constructor, and it does so after a
   * null check on each lookup, so no field is ever null once the binding exists. Each field holds
   * the child whose R.id constant has the same name as the field.
   */
  @NonNull
  public final CardView ftCameraButton;

  @NonNull
  public final ImageView ftCopyButton;

  @NonNull
  public final CardView ftDialogueButton;

  @NonNull
  public final TextView ftDonwloadLanguageDescription;

  @NonNull
  public final CardView ftDownloadLanguageCard;

  @NonNull
  public final LinearLayout ftDownloadLanguageImage;

  @NonNull
  public final ConstraintLayout ftFinalLanguage;

  @NonNull
  public final TextView ftFinalLanguageText;

  @NonNull
  public final ImageView ftFullscreenButton;

  @NonNull
  public final CardView ftInputCard;

  @NonNull
  public final EditText ftInputTranslate;

  @NonNull
  public final RecyclerView ftRVTranslateHistory;

  @NonNull
  public final ScrollView ftScroll;

  @NonNull
  public final ConstraintLayout ftSourceLanguage;

  @NonNull
  public final TextView ftSourceLanguageText;

  @NonNull
  public final CardView ftSpeakButton;

  @NonNull
  public final ImageButton ftSpeakButtonOn;

  @NonNull
  public final ImageView ftSwapLanguages;

  @NonNull
  public final ImageView ftTTSButton;

  @NonNull
  public final TextView ftTextTranslateHistory;

  @NonNull
  public final CardView ftTranslateCard;

  @NonNull
  public final ImageView ftTranslateClearButton;

  @NonNull
  public final LinearLayout ftTranslateDownload;

  @NonNull
  public final ImageView ftTranslateDownloadImage;

  @NonNull
  public final ProgressBar ftTranslateDownloadProgress;

  @NonNull
  public final TextView ftTranslateDownloadText;

  @NonNull
  public final ConstraintLayout ftTranslateInSpace;

  @NonNull
  public final ConstraintLayout ftTranslateInput;

  @NonNull
  public final LinearLayout ftTranslateInputContainer;

  @NonNull
  public final TextView ftTranslateInputLanguage;

  @NonNull
  public final ImageView ftTranslateInputSpeakOut;

  @NonNull
  public final LinearLayout ftTranslateLanguage;

  @NonNull
  public final TextView ftTranslateLanguageText;

  @NonNull
  public final TextView ftTranslateOutput;

  @NonNull
  public final ImageView ftTranslateOutputSpeakOut;

  @NonNull
  public final ImageView ftUploadButton;

  /**
   * Typed as a plain View, so only the View API is available through it. bind looks it up by
   * R.id.view with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root and each child in the same order as the field declarations. It runs no checks
   * of its own and relies on bind having already rejected every null.
   */
  private FragmentTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ftCameraButton, @NonNull ImageView ftCopyButton,
      @NonNull CardView ftDialogueButton, @NonNull TextView ftDonwloadLanguageDescription,
      @NonNull CardView ftDownloadLanguageCard, @NonNull LinearLayout ftDownloadLanguageImage,
      @NonNull ConstraintLayout ftFinalLanguage, @NonNull TextView ftFinalLanguageText,
      @NonNull ImageView ftFullscreenButton, @NonNull CardView ftInputCard,
      @NonNull EditText ftInputTranslate, @NonNull RecyclerView ftRVTranslateHistory,
      @NonNull ScrollView ftScroll, @NonNull ConstraintLayout ftSourceLanguage,
      @NonNull TextView ftSourceLanguageText, @NonNull CardView ftSpeakButton,
      @NonNull ImageButton ftSpeakButtonOn, @NonNull ImageView ftSwapLanguages,
      @NonNull ImageView ftTTSButton, @NonNull TextView ftTextTranslateHistory,
      @NonNull CardView ftTranslateCard, @NonNull ImageView ftTranslateClearButton,
      @NonNull LinearLayout ftTranslateDownload, @NonNull ImageView ftTranslateDownloadImage,
      @NonNull ProgressBar ftTranslateDownloadProgress, @NonNull TextView ftTranslateDownloadText,
      @NonNull ConstraintLayout ftTranslateInSpace, @NonNull ConstraintLayout ftTranslateInput,
      @NonNull LinearLayout ftTranslateInputContainer, @NonNull TextView ftTranslateInputLanguage,
      @NonNull ImageView ftTranslateInputSpeakOut, @NonNull LinearLayout ftTranslateLanguage,
      @NonNull TextView ftTranslateLanguageText, @NonNull TextView ftTranslateOutput,
      @NonNull ImageView ftTranslateOutputSpeakOut, @NonNull ImageView ftUploadButton,
      @NonNull View view) {
    this.rootView = rootView;
    this.ftCameraButton = ftCameraButton;
    this.ftCopyButton = ftCopyButton;
    this.ftDialogueButton = ftDialogueButton;
    this.ftDonwloadLanguageDescription = ftDonwloadLanguageDescription;
    this.ftDownloadLanguageCard = ftDownloadLanguageCard;
    this.ftDownloadLanguageImage = ftDownloadLanguageImage;
    this.ftFinalLanguage = ftFinalLanguage;
    this.ftFinalLanguageText = ftFinalLanguageText;
    this.ftFullscreenButton = ftFullscreenButton;
    this.ftInputCard = ftInputCard;
    this.ftInputTranslate = ftInputTranslate;
    this.ftRVTranslateHistory = ftRVTranslateHistory;
    this.ftScroll = ftScroll;
    this.ftSourceLanguage = ftSourceLanguage;
    this.ftSourceLanguageText = ftSourceLanguageText;
    this.ftSpeakButton = ftSpeakButton;
    this.ftSpeakButtonOn = ftSpeakButtonOn;
    this.ftSwapLanguages = ftSwapLanguages;
    this.ftTTSButton = ftTTSButton;
    this.ftTextTranslateHistory = ftTextTranslateHistory;
    this.ftTranslateCard = ftTranslateCard;
    this.ftTranslateClearButton = ftTranslateClearButton;
    this.ftTranslateDownload = ftTranslateDownload;
    this.ftTranslateDownloadImage = ftTranslateDownloadImage;
    this.ftTranslateDownloadProgress = ftTranslateDownloadProgress;
    this.ftTranslateDownloadText = ftTranslateDownloadText;
    this.ftTranslateInSpace = ftTranslateInSpace;
    this.ftTranslateInput = ftTranslateInput;
    this.ftTranslateInputContainer = ftTranslateInputContainer;
    this.ftTranslateInputLanguage = ftTranslateInputLanguage;
    this.ftTranslateInputSpeakOut = ftTranslateInputSpeakOut;
    this.ftTranslateLanguage = ftTranslateLanguage;
    this.ftTranslateLanguageText = ftTranslateLanguageText;
    this.ftTranslateOutput = ftTranslateOutput;
    this.ftTranslateOutputSpeakOut = ftTranslateOutputSpeakOut;
    this.ftUploadButton = ftUploadButton;
    this.view = view;
  }

  /**
   * Returns the stored root already narrowed to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With a null parent, LayoutInflater creates no
   * layout params from the root's XML attributes, so the caller must supply them when adding the
   * root to a hierarchy.
   */
  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. parent is dereferenced only when attachToParent is
   * true, so a caller that passes true must also pass a non-null parent.
   */
  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build the root's layout params. The
    // returned view is then always the layout's own top view rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_translator, parent, false);
    // Attachment is done by hand after the layout params were created above, so the root is added
    // to parent with those params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a child is missing, the exception is thrown while the root is
    // already added to parent.
    return bind(root);
  }

  /**
   * Works with any root that contains the required ids, not only one produced by inflate, such as
   * a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static FragmentTranslatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path. The shared variable id carries the id of the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.ftCameraButton;
      CardView ftCameraButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if both ftCameraButton and ftCopyButton are
      // absent, the break happens here with id set to R.id.ftCameraButton, and only that view is
      // reported.
      if (ftCameraButton == null) {
        break missingId;
      }

      id = R.id.ftCopyButton;
      ImageView ftCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (ftCopyButton == null) {
        break missingId;
      }

      id = R.id.ftDialogueButton;
      CardView ftDialogueButton = ViewBindings.findChildViewById(rootView, id);
      if (ftDialogueButton == null) {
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

      id = R.id.ftFinalLanguage;
      ConstraintLayout ftFinalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ftFinalLanguage == null) {
        break missingId;
      }

      id = R.id.ftFinalLanguageText;
      TextView ftFinalLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (ftFinalLanguageText == null) {
        break missingId;
      }

      id = R.id.ftFullscreenButton;
      ImageView ftFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (ftFullscreenButton == null) {
        break missingId;
      }

      id = R.id.ftInputCard;
      CardView ftInputCard = ViewBindings.findChildViewById(rootView, id);
      if (ftInputCard == null) {
        break missingId;
      }

      id = R.id.ftInputTranslate;
      // findChildViewById infers its return type from the variable it is assigned to. A view with
      // this id that is not an EditText therefore fails with a ClassCastException on this line,
      // not with the missing-id error below.
      EditText ftInputTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ftInputTranslate == null) {
        break missingId;
      }

      id = R.id.ftRVTranslateHistory;
      // The same typed check applies to every lookup. The view found for ftRVTranslateHistory must
      // be a RecyclerView, or the assignment throws before the null test runs.
      RecyclerView ftRVTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (ftRVTranslateHistory == null) {
        break missingId;
      }

      id = R.id.ftScroll;
      ScrollView ftScroll = ViewBindings.findChildViewById(rootView, id);
      if (ftScroll == null) {
        break missingId;
      }

      id = R.id.ftSourceLanguage;
      ConstraintLayout ftSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ftSourceLanguage == null) {
        break missingId;
      }

      id = R.id.ftSourceLanguageText;
      TextView ftSourceLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (ftSourceLanguageText == null) {
        break missingId;
      }

      id = R.id.ftSpeakButton;
      CardView ftSpeakButton = ViewBindings.findChildViewById(rootView, id);
      if (ftSpeakButton == null) {
        break missingId;
      }

      id = R.id.ftSpeakButtonOn;
      ImageButton ftSpeakButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (ftSpeakButtonOn == null) {
        break missingId;
      }

      id = R.id.ftSwapLanguages;
      ImageView ftSwapLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ftSwapLanguages == null) {
        break missingId;
      }

      id = R.id.ftTTSButton;
      ImageView ftTTSButton = ViewBindings.findChildViewById(rootView, id);
      if (ftTTSButton == null) {
        break missingId;
      }

      id = R.id.ftTextTranslateHistory;
      TextView ftTextTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (ftTextTranslateHistory == null) {
        break missingId;
      }

      id = R.id.ftTranslateCard;
      CardView ftTranslateCard = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateCard == null) {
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
      ProgressBar ftTranslateDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownloadProgress == null) {
        break missingId;
      }

      id = R.id.ftTranslateDownloadText;
      TextView ftTranslateDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateDownloadText == null) {
        break missingId;
      }

      id = R.id.ftTranslateInSpace;
      ConstraintLayout ftTranslateInSpace = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInSpace == null) {
        break missingId;
      }

      id = R.id.ftTranslateInput;
      ConstraintLayout ftTranslateInput = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInput == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputContainer;
      LinearLayout ftTranslateInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputContainer == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputLanguage;
      TextView ftTranslateInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputLanguage == null) {
        break missingId;
      }

      id = R.id.ftTranslateInputSpeakOut;
      ImageView ftTranslateInputSpeakOut = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateInputSpeakOut == null) {
        break missingId;
      }

      id = R.id.ftTranslateLanguage;
      LinearLayout ftTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateLanguage == null) {
        break missingId;
      }

      id = R.id.ftTranslateLanguageText;
      TextView ftTranslateLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateLanguageText == null) {
        break missingId;
      }

      id = R.id.ftTranslateOutput;
      TextView ftTranslateOutput = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateOutput == null) {
        break missingId;
      }

      id = R.id.ftTranslateOutputSpeakOut;
      ImageView ftTranslateOutputSpeakOut = ViewBindings.findChildViewById(rootView, id);
      if (ftTranslateOutputSpeakOut == null) {
        break missingId;
      }

      id = R.id.ftUploadButton;
      ImageView ftUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (ftUploadButton == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last of thirty-seven lookups. Reaching the return below means every required
      // child was found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. If a child is missing and the root also
      // has the wrong type, the missing child is the error that gets reported.
      return new FragmentTranslatorBinding((ConstraintLayout) rootView, ftCameraButton, ftCopyButton,
          ftDialogueButton, ftDonwloadLanguageDescription, ftDownloadLanguageCard,
          ftDownloadLanguageImage, ftFinalLanguage, ftFinalLanguageText, ftFullscreenButton,
          ftInputCard, ftInputTranslate, ftRVTranslateHistory, ftScroll, ftSourceLanguage,
          ftSourceLanguageText, ftSpeakButton, ftSpeakButtonOn, ftSwapLanguages, ftTTSButton,
          ftTextTranslateHistory, ftTranslateCard, ftTranslateClearButton, ftTranslateDownload,
          ftTranslateDownloadImage, ftTranslateDownloadProgress, ftTranslateDownloadText,
          ftTranslateInSpace, ftTranslateInput, ftTranslateInputContainer, ftTranslateInputLanguage,
          ftTranslateInputSpeakOut, ftTranslateLanguage, ftTranslateLanguageText, ftTranslateOutput,
          ftTranslateOutputSpeakOut, ftUploadButton, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable. It throws Resources.NotFoundException if the id has no name
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that a required non-null field could not be filled. For
    // example, a missing ftCopyButton gives a message ending in its resource name, such as
    // ...:id/ftCopyButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

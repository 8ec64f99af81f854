/*
 * Gives typed, non-null references to the views of the fragment_dialogue layout. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up twelve child views by id,
 * stops at the first one that is absent and throws with its resource name; otherwise it builds the
 * binding. Callers reach the root through getRoot and the children through the public final
 * fields, which the private constructor sets once and which never change afterwards.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentDialogueBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so it is exposed only through getRoot. bind casts it
   * to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields come in first and second pairs: card, language button and its label, speak
   * button, its On variant, and text field. Each pair matches by name and type, except the On
   * views, where the first is an ImageButton and the second an ImageView.
   */
  @NonNull
  public final CardView dfCardFirst;

  @NonNull
  public final CardView dfCardSecond;

  @NonNull
  public final CardView dfPeekLanguageFirstButton;

  @NonNull
  public final TextView dfPeekLanguageFirstText;

  @NonNull
  public final CardView dfPeekLanguageSecondButton;

  @NonNull
  public final TextView dfPeekLanguageSecondText;

  @NonNull
  public final ImageView dfSpeakFirstButton;

  @NonNull
  public final ImageButton dfSpeakFirstButtonOn;

  @NonNull
  public final ImageView dfSpeakSecondButton;

  @NonNull
  public final ImageView dfSpeakSecondButtonOn;

  @NonNull
  public final EditText dfTextFirst;

  @NonNull
  public final EditText dfTextSecond;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each field is assigned once here.
   */
  private FragmentDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull CardView dfCardFirst,
      @NonNull CardView dfCardSecond, @NonNull CardView dfPeekLanguageFirstButton,
      @NonNull TextView dfPeekLanguageFirstText, @NonNull CardView dfPeekLanguageSecondButton,
      @NonNull TextView dfPeekLanguageSecondText, @NonNull ImageView dfSpeakFirstButton,
      @NonNull ImageButton dfSpeakFirstButtonOn, @NonNull ImageView dfSpeakSecondButton,
      @NonNull ImageView dfSpeakSecondButtonOn, @NonNull EditText dfTextFirst,
      @NonNull EditText dfTextSecond) {
    this.rootView = rootView;
    this.dfCardFirst = dfCardFirst;
    this.dfCardSecond = dfCardSecond;
    this.dfPeekLanguageFirstButton = dfPeekLanguageFirstButton;
    this.dfPeekLanguageFirstText = dfPeekLanguageFirstText;
    this.dfPeekLanguageSecondButton = dfPeekLanguageSecondButton;
    this.dfPeekLanguageSecondText = dfPeekLanguageSecondText;
    this.dfSpeakFirstButton = dfSpeakFirstButton;
    this.dfSpeakFirstButtonOn = dfSpeakFirstButtonOn;
    this.dfSpeakSecondButton = dfSpeakSecondButton;
    this.dfSpeakSecondButtonOn = dfSpeakSecondButtonOn;
    this.dfTextFirst = dfTextFirst;
    this.dfTextSecond = dfTextSecond;
  }

  /**
   * Returns the layout root, narrowed to ConstraintLayout from the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachment off, so the root can still take layout
   * params from it; attaching, when asked, is done afterwards by addView. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in layout order and returns a binding only when all twelve are present.
   * Example: if dfSpeakFirstButton is absent, id holds R.id.dfSpeakFirstButton when the break
   * fires and the exception names it; the four views checked after it are never looked up.
   */
  @NonNull
  public static FragmentDialogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the view being checked whenever a break
      // happens.
      id = R.id.dfCardFirst;
      CardView dfCardFirst = ViewBindings.findChildViewById(rootView, id);
      if (dfCardFirst == null) {
        break missingId;
      }

      id = R.id.dfCardSecond;
      CardView dfCardSecond = ViewBindings.findChildViewById(rootView, id);
      if (dfCardSecond == null) {
        break missingId;
      }

      id = R.id.dfPeekLanguageFirstButton;
      CardView dfPeekLanguageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (dfPeekLanguageFirstButton == null) {
        break missingId;
      }

      id = R.id.dfPeekLanguageFirstText;
      TextView dfPeekLanguageFirstText = ViewBindings.findChildViewById(rootView, id);
      if (dfPeekLanguageFirstText == null) {
        break missingId;
      }

      id = R.id.dfPeekLanguageSecondButton;
      CardView dfPeekLanguageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (dfPeekLanguageSecondButton == null) {
        break missingId;
      }

      id = R.id.dfPeekLanguageSecondText;
      TextView dfPeekLanguageSecondText = ViewBindings.findChildViewById(rootView, id);
      if (dfPeekLanguageSecondText == null) {
        break missingId;
      }

      id = R.id.dfSpeakFirstButton;
      ImageView dfSpeakFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (dfSpeakFirstButton == null) {
        break missingId;
      }

      id = R.id.dfSpeakFirstButtonOn;
      ImageButton dfSpeakFirstButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (dfSpeakFirstButtonOn == null) {
        break missingId;
      }

      id = R.id.dfSpeakSecondButton;
      ImageView dfSpeakSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (dfSpeakSecondButton == null) {
        break missingId;
      }

      id = R.id.dfSpeakSecondButtonOn;
      ImageView dfSpeakSecondButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (dfSpeakSecondButtonOn == null) {
        break missingId;
      }

      id = R.id.dfTextFirst;
      EditText dfTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (dfTextFirst == null) {
        break missingId;
      }

      id = R.id.dfTextSecond;
      EditText dfTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (dfTextSecond == null) {
        break missingId;
      }

      // Reached only when no check broke out; the root cast happens here, after every lookup has
      // succeeded.
      return new FragmentDialogueBinding((ConstraintLayout) rootView, dfCardFirst, dfCardSecond,
          dfPeekLanguageFirstButton, dfPeekLanguageFirstText, dfPeekLanguageSecondButton,
          dfPeekLanguageSecondText, dfSpeakFirstButton, dfSpeakFirstButtonOn, dfSpeakSecondButton,
          dfSpeakSecondButtonOn, dfTextFirst, dfTextSecond);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of leaving a field null, so a
    // returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

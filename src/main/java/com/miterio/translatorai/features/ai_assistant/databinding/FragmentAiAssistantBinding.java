/*
 * Wraps the fragment_ai_assistant layout and keeps direct references to four of its views, so
 * callers avoid repeated lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind can also be called alone on a view that is already inflated. It looks up each
 * required child by id and builds the instance only when all four are present. Every field is
 * final and set once in the private constructor.
 */
package com.miterio.translatorai.features.ai_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miterio.translatorai.features.ai_assistant.R;

public final class FragmentAiAssistantBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the ConstraintLayout that bind cast from the
   * view it received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fcAddButton;

  @NonNull
  public final RecyclerView fcRVChat;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentAiAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fcAddButton, @NonNull RecyclerView fcRVChat,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.fcAddButton = fcAddButton;
    this.fcRVChat = fcRVChat;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while parent still supplies layout parameters. Attaching is done by hand below
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left early, it holds the id
      // of the view that was not found. Lookups run in this order and stop at the first miss, so
      // only that one is reported.
      id = R.id.fcAddButton;
      CardView fcAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fcAddButton == null) {
        break missingId;
      }

      id = R.id.fcRVChat;
      RecyclerView fcRVChat = ViewBindings.findChildViewById(rootView, id);
      if (fcRVChat == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAiAssistantBinding((ConstraintLayout) rootView, fcAddButton, fcRVChat,
          textInputEditText, textInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing fcRVChat yields a name ending in id/fcRVChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

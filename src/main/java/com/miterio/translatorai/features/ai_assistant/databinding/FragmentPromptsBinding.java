/*
 * Binds the fragment_prompts layout, keeping its ConstraintLayout root and two RecyclerView
 * children, fpRVCards and fpRVTopic. inflate inflates the layout and delegates to bind. bind
 * resolves both children by id and throws if either is absent.
 */
package com.miterio.translatorai.features.ai_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.ai_assistant.R;

public final class FragmentPromptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fpRVCards;

  @NonNull
  public final RecyclerView fpRVTopic;

  private FragmentPromptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fpRVCards, @NonNull RecyclerView fpRVTopic) {
    this.rootView = rootView;
    this.fpRVCards = fpRVCards;
    this.fpRVTopic = fpRVTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects. The
    // addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are resolved in order. If fpRVCards is missing, the block ends with id still
      // holding it, and fpRVTopic is never checked.
      id = R.id.fpRVCards;
      RecyclerView fpRVCards = ViewBindings.findChildViewById(rootView, id);
      if (fpRVCards == null) {
        break missingId;
      }

      id = R.id.fpRVTopic;
      RecyclerView fpRVTopic = ViewBindings.findChildViewById(rootView, id);
      if (fpRVTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPromptsBinding((ConstraintLayout) rootView, fpRVCards, fpRVTopic);
    }
    // Converts the missing id to its resource name and raises NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

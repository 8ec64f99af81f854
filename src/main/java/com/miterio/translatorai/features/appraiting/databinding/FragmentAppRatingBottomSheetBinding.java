/*
 * Connects the rating bottom-sheet layout to typed references for its root CoordinatorLayout and
 * nine child views: three CardView buttons, five TextViews and one ConstraintLayout. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind, which looks up every
 * child id under the root and stops at the first one missing. A binding only exists once all nine
 * lookups have succeeded, so callers can use every public field without null checks.
 */
package com.miterio.translatorai.features.appraiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.features.appraiting.R;

public final class FragmentAppRatingBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to CoordinatorLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView farbsAppRatingBottomButton;

  @NonNull
  public final CardView farbsAppRatingNegativeButton;

  @NonNull
  public final CardView farbsAppRatingPositiveButton;

  @NonNull
  public final TextView farbsAppRatingSubtitle;

  @NonNull
  public final TextView farbsAppRatingTitle;

  @NonNull
  public final ConstraintLayout farbsButtonsContainer;

  @NonNull
  public final TextView farbsNegativeButtonTextView;

  @NonNull
  public final TextView farbsPositiveButtonTextView;

  @NonNull
  public final TextView farbsTitleBottomButton;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentAppRatingBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView farbsAppRatingBottomButton, @NonNull CardView farbsAppRatingNegativeButton,
      @NonNull CardView farbsAppRatingPositiveButton, @NonNull TextView farbsAppRatingSubtitle,
      @NonNull TextView farbsAppRatingTitle, @NonNull ConstraintLayout farbsButtonsContainer,
      @NonNull TextView farbsNegativeButtonTextView, @NonNull TextView farbsPositiveButtonTextView,
      @NonNull TextView farbsTitleBottomButton) {
    this.rootView = rootView;
    this.farbsAppRatingBottomButton = farbsAppRatingBottomButton;
    this.farbsAppRatingNegativeButton = farbsAppRatingNegativeButton;
    this.farbsAppRatingPositiveButton = farbsAppRatingPositiveButton;
    this.farbsAppRatingSubtitle = farbsAppRatingSubtitle;
    this.farbsAppRatingTitle = farbsAppRatingTitle;
    this.farbsButtonsContainer = farbsButtonsContainer;
    this.farbsNegativeButtonTextView = farbsNegativeButtonTextView;
    this.farbsPositiveButtonTextView = farbsPositiveButtonTextView;
    this.farbsTitleBottomButton = farbsTitleBottomButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach; the parent only
    // supplies layout params, and the addView below attaches the root, so bind receives the same
    // root either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_app_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // If only the title view is absent, the first four lookups pass and the block exits with id
    // equal to R.id.farbsAppRatingTitle; the later ids are never looked up.
    missingId: {
      id = R.id.farbsAppRatingBottomButton;
      CardView farbsAppRatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (farbsAppRatingBottomButton == null) {
        break missingId;
      }

      id = R.id.farbsAppRatingNegativeButton;
      CardView farbsAppRatingNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (farbsAppRatingNegativeButton == null) {
        break missingId;
      }

      id = R.id.farbsAppRatingPositiveButton;
      CardView farbsAppRatingPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (farbsAppRatingPositiveButton == null) {
        break missingId;
      }

      id = R.id.farbsAppRatingSubtitle;
      TextView farbsAppRatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (farbsAppRatingSubtitle == null) {
        break missingId;
      }

      id = R.id.farbsAppRatingTitle;
      TextView farbsAppRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (farbsAppRatingTitle == null) {
        break missingId;
      }

      id = R.id.farbsButtonsContainer;
      ConstraintLayout farbsButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (farbsButtonsContainer == null) {
        break missingId;
      }

      id = R.id.farbsNegativeButtonTextView;
      TextView farbsNegativeButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (farbsNegativeButtonTextView == null) {
        break missingId;
      }

      id = R.id.farbsPositiveButtonTextView;
      TextView farbsPositiveButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (farbsPositiveButtonTextView == null) {
        break missingId;
      }

      id = R.id.farbsTitleBottomButton;
      TextView farbsTitleBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (farbsTitleBottomButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a CoordinatorLayout.
      return new FragmentAppRatingBottomSheetBinding((CoordinatorLayout) rootView,
          farbsAppRatingBottomButton, farbsAppRatingNegativeButton, farbsAppRatingPositiveButton,
          farbsAppRatingSubtitle, farbsAppRatingTitle, farbsButtonsContainer,
          farbsNegativeButtonTextView, farbsPositiveButtonTextView, farbsTitleBottomButton);
    }
    // Turns the numeric id into its resource name so the error message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no checked exception to handle
    // for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the fragment_select_language layout, whose root
 * is a CoordinatorLayout. inflate creates the layout and passes its root to bind. bind resolves
 * nine children by id in a fixed order and throws with the resource name of the first absent one.
 * One child is an included layout: bind finds its root view and wraps it in a nested
 * SearchbarLayoutBinding, which the fslSearchBar field holds instead of a view.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.miterio.translatorai.R;
import com.miterio.translatorai.features.searchbar.databinding.SearchbarLayoutBinding;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the sibling bindings, this root is a CoordinatorLayout,
   * and bind's cast requires that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout faCodeItemState;

  /**
   * A nested binding, not a view; the search bar's own views are reached through its members.
   */
  @NonNull
  public final SearchbarLayoutBinding fslSearchBar;

  /**
   * The empty and error states each have a container plus their own content views, and all of them
   * must be present.
   */
  @NonNull
  public final ConstraintLayout slEmptyContainer;

  @NonNull
  public final TextView slEmptyText;

  @NonNull
  public final ConstraintLayout slErrorContainer;

  @NonNull
  public final ImageView slInternetConnectionErrorImage;

  @NonNull
  public final TextView slInternetConnectionErrorText;

  @NonNull
  public final ProgressBar slProgressBar;

  @NonNull
  public final RecyclerView slRVLanguages;

  private FragmentSelectLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout faCodeItemState, @NonNull SearchbarLayoutBinding fslSearchBar,
      @NonNull ConstraintLayout slEmptyContainer, @NonNull TextView slEmptyText,
      @NonNull ConstraintLayout slErrorContainer,
      @NonNull ImageView slInternetConnectionErrorImage,
      @NonNull TextView slInternetConnectionErrorText, @NonNull ProgressBar slProgressBar,
      @NonNull RecyclerView slRVLanguages) {
    this.rootView = rootView;
    this.faCodeItemState = faCodeItemState;
    this.fslSearchBar = fslSearchBar;
    this.slEmptyContainer = slEmptyContainer;
    this.slEmptyText = slEmptyText;
    this.slErrorContainer = slErrorContainer;
    this.slInternetConnectionErrorImage = slInternetConnectionErrorImage;
    this.slInternetConnectionErrorText = slInternetConnectionErrorText;
    this.slProgressBar = slProgressBar;
    this.slRVLanguages = slRVLanguages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is attached through
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if slProgressBar is absent, the first seven lookups, including the nested search bar
   * bind, have already run. id is R.id.slProgressBar at the break, and slRVLanguages is never
   * looked up.
   */
  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.faCodeItemState;
      AppBarLayout faCodeItemState = ViewBindings.findChildViewById(rootView, id);
      if (faCodeItemState == null) {
        break missingId;
      }

      id = R.id.fslSearchBar;
      // Looked up as a plain View because this id marks the include's root; only that root is
      // null-checked here.
      View fslSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (fslSearchBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises leaves this
      // method directly and skips the missing-view message built below.
      SearchbarLayoutBinding binding_fslSearchBar = SearchbarLayoutBinding.bind(fslSearchBar);

      id = R.id.slEmptyContainer;
      ConstraintLayout slEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (slEmptyContainer == null) {
        break missingId;
      }

      id = R.id.slEmptyText;
      TextView slEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (slEmptyText == null) {
        break missingId;
      }

      id = R.id.slErrorContainer;
      ConstraintLayout slErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (slErrorContainer == null) {
        break missingId;
      }

      id = R.id.slInternetConnectionErrorImage;
      ImageView slInternetConnectionErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (slInternetConnectionErrorImage == null) {
        break missingId;
      }

      id = R.id.slInternetConnectionErrorText;
      TextView slInternetConnectionErrorText = ViewBindings.findChildViewById(rootView, id);
      if (slInternetConnectionErrorText == null) {
        break missingId;
      }

      id = R.id.slProgressBar;
      ProgressBar slProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (slProgressBar == null) {
        break missingId;
      }

      id = R.id.slRVLanguages;
      RecyclerView slRVLanguages = ViewBindings.findChildViewById(rootView, id);
      if (slRVLanguages == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every check has passed.
      return new FragmentSelectLanguageBinding((CoordinatorLayout) rootView, faCodeItemState,
          binding_fslSearchBar, slEmptyContainer, slEmptyText, slErrorContainer,
          slInternetConnectionErrorImage, slInternetConnectionErrorText, slProgressBar,
          slRVLanguages);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

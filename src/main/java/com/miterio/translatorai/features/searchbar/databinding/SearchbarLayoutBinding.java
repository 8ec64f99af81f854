/*
 * Wraps an inflated search bar layout so callers get its root ConstraintLayout, a SearchBar, a
 * TextInputLayout and a TextInputEditText as typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves each view and either returns a fully populated
 * binding or throws, so a returned instance never has a null field.
 */
package com.miterio.translatorai.features.searchbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miterio.translatorai.features.searchbar.R;

public final class SearchbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText fmKeyString;

  @NonNull
  public final ConstraintLayout slCoordinator;

  @NonNull
  public final SearchBar slSearchBar;

  @NonNull
  public final TextInputLayout slSearchView;

  private SearchbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fmKeyString, @NonNull ConstraintLayout slCoordinator,
      @NonNull SearchBar slSearchBar, @NonNull TextInputLayout slSearchView) {
    this.rootView = rootView;
    this.fmKeyString = fmKeyString;
    this.slCoordinator = slCoordinator;
    this.slSearchBar = slSearchBar;
    this.slSearchView = slSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view; the view is added below only when asked, so it is
    // attached at most once.
    View root = inflater.inflate(R.layout.searchbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the id of the first view not found,
    // and the exception names that view; lookups after it are skipped.
    missingId: {
      id = R.id.fmKeyString;
      TextInputEditText fmKeyString = ViewBindings.findChildViewById(rootView, id);
      if (fmKeyString == null) {
        break missingId;
      }

      // The coordinator is the root view itself, so slCoordinator and getRoot() return the same
      // object; a root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout slCoordinator = (ConstraintLayout) rootView;

      id = R.id.slSearchBar;
      SearchBar slSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (slSearchBar == null) {
        break missingId;
      }

      id = R.id.slSearchView;
      TextInputLayout slSearchView = ViewBindings.findChildViewById(rootView, id);
      if (slSearchView == null) {
        break missingId;
      }

      return new SearchbarLayoutBinding((ConstraintLayout) rootView, fmKeyString, slCoordinator,
          slSearchBar, slSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_files_container layout. inflate builds the tree, and bind finds each required
 * child by id under the root, then wraps them with the ConstraintLayout root in one holder whose
 * fields never change. The search bar is handled differently from the other children: its view is
 * passed to SearchbarLayoutBinding.bind, so the holder exposes that nested binding rather than a
 * raw view. Lookups run in a fixed order and stop at the first view that is absent.
 */
package com.miterio.translatorai.features.recent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.miterio.translatorai.features.recent.R;
import com.miterio.translatorai.features.searchbar.databinding.SearchbarLayoutBinding;

public final class FragmentFilesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 fccViewPager;

  @NonNull
  public final ExtendedFloatingActionButton ffcFab;

  /**
   * Binding for the included search bar layout, built from the view found under the ffcSearchBar
   * id.
   */
  @NonNull
  public final SearchbarLayoutBinding ffcSearchBar;

  @NonNull
  public final TabLayout ffcTabLayout;

  private FragmentFilesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 fccViewPager, @NonNull ExtendedFloatingActionButton ffcFab,
      @NonNull SearchbarLayoutBinding ffcSearchBar, @NonNull TabLayout ffcTabLayout) {
    this.rootView = rootView;
    this.fccViewPager = fccViewPager;
    this.ffcFab = ffcFab;
    this.ffcSearchBar = ffcSearchBar;
    this.ffcTabLayout = ffcTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.fragment_files_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fccViewPager;
      ViewPager2 fccViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fccViewPager == null) {
        break missingId;
      }

      id = R.id.ffcFab;
      ExtendedFloatingActionButton ffcFab = ViewBindings.findChildViewById(rootView, id);
      if (ffcFab == null) {
        break missingId;
      }

      id = R.id.ffcSearchBar;
      // Typed as a plain View because only its presence is checked here; the nested binding works
      // with its own children.
      View ffcSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ffcSearchBar == null) {
        break missingId;
      }
      // Runs before the tab layout is looked up, so whatever the nested bind does with the found
      // view happens before ffcTabLayout is checked.
      SearchbarLayoutBinding binding_ffcSearchBar = SearchbarLayoutBinding.bind(ffcSearchBar);

      id = R.id.ffcTabLayout;
      TabLayout ffcTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ffcTabLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentFilesContainerBinding((ConstraintLayout) rootView, fccViewPager, ffcFab,
          binding_ffcSearchBar, ffcTabLayout);
    }
    // Names the id set just before the failed lookup. The nested search bar bind does not touch
    // this local, so a missing ffcTabLayout is still reported by its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

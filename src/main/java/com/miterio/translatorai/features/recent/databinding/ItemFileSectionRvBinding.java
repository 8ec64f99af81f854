/*
 * Binds the item_file_section_rv layout, whose root is itself the single TextView. Because of
 * that, bind looks up no child and never raises a missing-view error.
 */
package com.miterio.translatorai.features.recent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miterio.translatorai.features.recent.R;

public final class ItemFileSectionRvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ifsrvTitle;

  private ItemFileSectionRvBinding(@NonNull TextView rootView, @NonNull TextView ifsrvTitle) {
    this.rootView = rootView;
    this.ifsrvTitle = ifsrvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSectionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSectionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_section_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSectionRvBinding bind(@NonNull View rootView) {
    // A null root throws here with the text rootView instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are the same TextView instance; a root of any other type throws a
    // ClassCastException.
    TextView ifsrvTitle = (TextView) rootView;

    return new ItemFileSectionRvBinding((TextView) rootView, ifsrvTitle);
  }
}

/*
 * Binds R.layout.item_settings_section_rv, whose root is a single TextView that serves both as
 * getRoot() and as the sfRVTitle field. With no children to look up, bind only checks and casts
 * the root.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miterio.translatorai.R;

public final class ItemSettingsSectionRvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sfRVTitle;

  private ItemSettingsSectionRvBinding(@NonNull TextView rootView, @NonNull TextView sfRVTitle) {
    this.rootView = rootView;
    this.sfRVTitle = sfRVTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSectionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSectionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_section_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSectionRvBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name as its message. A cast of null succeeds in
    // Java, so without it a null root would end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView sfRVTitle = (TextView) rootView;

    return new ItemSettingsSectionRvBinding((TextView) rootView, sfRVTitle);
  }
}

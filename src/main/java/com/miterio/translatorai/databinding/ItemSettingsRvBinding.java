/*
 * Binds a settings row from R.layout.item_settings_rv, exposing a title, a description, a leading
 * image, a go-to icon, a MaterialSwitch, and the root ConstraintLayout again as isContainer.
 * inflate produces the tree and hands it to bind. bind casts the root and then requires five child
 * IDs in sequence, so a row lacking any of them cannot be bound.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.miterio.translatorai.R;

public final class ItemSettingsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(), typed as ConstraintLayout, so callers can reach the container either
   * way.
   */
  @NonNull
  public final ConstraintLayout isContainer;

  @NonNull
  public final TextView sfRVItemDesc;

  @NonNull
  public final ImageView sfRVItemGoToIcon;

  /**
   * bind treats the switch like every other child: if R.id.sfRVItemSwitch is absent, no binding is
   * returned.
   */
  @NonNull
  public final MaterialSwitch sfRVItemSwitch;

  @NonNull
  public final TextView sfRVItemTitle;

  @NonNull
  public final ImageView sfRvItemImage;

  private ItemSettingsRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout isContainer, @NonNull TextView sfRVItemDesc,
      @NonNull ImageView sfRVItemGoToIcon, @NonNull MaterialSwitch sfRVItemSwitch,
      @NonNull TextView sfRVItemTitle, @NonNull ImageView sfRvItemImage) {
    this.rootView = rootView;
    this.isContainer = isContainer;
    this.sfRVItemDesc = sfRVItemDesc;
    this.sfRVItemGoToIcon = sfRVItemGoToIcon;
    this.sfRVItemSwitch = sfRVItemSwitch;
    this.sfRVItemTitle = sfRVItemTitle;
    this.sfRvItemImage = sfRvItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row root itself. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // isContainer is taken by casting the root instead of a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException before sfRVItemDesc is checked.
      ConstraintLayout isContainer = (ConstraintLayout) rootView;

      // Lookups go description, go-to icon, switch, title, image. The ID recorded in id at a break
      // is the first of these the layout lacks; for example, it is sfRvItemImage only when the
      // other four are present.
      id = R.id.sfRVItemDesc;
      TextView sfRVItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (sfRVItemDesc == null) {
        break missingId;
      }

      id = R.id.sfRVItemGoToIcon;
      ImageView sfRVItemGoToIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfRVItemGoToIcon == null) {
        break missingId;
      }

      id = R.id.sfRVItemSwitch;
      MaterialSwitch sfRVItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sfRVItemSwitch == null) {
        break missingId;
      }

      id = R.id.sfRVItemTitle;
      TextView sfRVItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sfRVItemTitle == null) {
        break missingId;
      }

      id = R.id.sfRvItemImage;
      ImageView sfRvItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sfRvItemImage == null) {
        break missingId;
      }

      return new ItemSettingsRvBinding((ConstraintLayout) rootView, isContainer, sfRVItemDesc,
          sfRVItemGoToIcon, sfRVItemSwitch, sfRVItemTitle, sfRvItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

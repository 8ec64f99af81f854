/*
 * Binds the language-list card inflated from R.layout.item_language_layout, exposing a divider, a
 * download ProgressBar, a name TextView and two status ImageViews, plus the root card again as
 * slRVLanguageItem. A caller can either inflate fresh through inflate or bind an existing view,
 * and both paths end in bind. bind checks five child IDs in a fixed order and stops at the first
 * one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class ItemLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every field is final and set once in the private constructor, so a binding always points at
   * the views found during bind.
   */
  @NonNull
  public final View illDivider;

  @NonNull
  public final ProgressBar slDownloadProgress;

  @NonNull
  public final ImageView slRVDownloadedLanguage;

  @NonNull
  public final CardView slRVLanguageItem;

  @NonNull
  public final TextView slRVNameLanguage;

  @NonNull
  public final ImageView slRVStatusLanguage;

  private ItemLanguageLayoutBinding(@NonNull CardView rootView, @NonNull View illDivider,
      @NonNull ProgressBar slDownloadProgress, @NonNull ImageView slRVDownloadedLanguage,
      @NonNull CardView slRVLanguageItem, @NonNull TextView slRVNameLanguage,
      @NonNull ImageView slRVStatusLanguage) {
    this.rootView = rootView;
    this.illDivider = illDivider;
    this.slDownloadProgress = slDownloadProgress;
    this.slRVDownloadedLanguage = slRVDownloadedLanguage;
    this.slRVLanguageItem = slRVLanguageItem;
    this.slRVNameLanguage = slRVNameLanguage;
    this.slRVStatusLanguage = slRVStatusLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order divider, progress bar, downloaded icon, name, status icon. If both
    // the progress bar and the name are absent, the break happens at the progress bar and only its
    // ID is reported.
    missingId: {
      id = R.id.illDivider;
      View illDivider = ViewBindings.findChildViewById(rootView, id);
      if (illDivider == null) {
        break missingId;
      }

      id = R.id.slDownloadProgress;
      ProgressBar slDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (slDownloadProgress == null) {
        break missingId;
      }

      id = R.id.slRVDownloadedLanguage;
      ImageView slRVDownloadedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (slRVDownloadedLanguage == null) {
        break missingId;
      }

      // slRVLanguageItem is the root card, not a child, so it is obtained by casting rootView. A
      // non-CardView root throws ClassCastException here, after the first three lookups have
      // passed.
      CardView slRVLanguageItem = (CardView) rootView;

      id = R.id.slRVNameLanguage;
      TextView slRVNameLanguage = ViewBindings.findChildViewById(rootView, id);
      if (slRVNameLanguage == null) {
        break missingId;
      }

      id = R.id.slRVStatusLanguage;
      ImageView slRVStatusLanguage = ViewBindings.findChildViewById(rootView, id);
      if (slRVStatusLanguage == null) {
        break missingId;
      }

      return new ItemLanguageLayoutBinding((CardView) rootView, illDivider, slDownloadProgress,
          slRVDownloadedLanguage, slRVLanguageItem, slRVNameLanguage, slRVStatusLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

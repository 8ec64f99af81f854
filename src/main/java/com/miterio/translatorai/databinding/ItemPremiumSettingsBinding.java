/*
 * Binds the premium settings card from R.layout.item_premium_settings, exposing a title, a
 * description, two icons and the root card under the name ipsPremiumCard. inflate creates the tree
 * and passes it to bind. bind casts the root, resolves the four child IDs in turn and throws on
 * the first absent one, so a returned binding always has all five views.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class ItemPremiumSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView ipsPremiumCard;

  @NonNull
  public final TextView sfPremiumDescription;

  @NonNull
  public final ImageView sfPremiumGoToIcon;

  @NonNull
  public final ImageView sfPremiumIcon;

  @NonNull
  public final TextView sfPremiumTitle;

  private ItemPremiumSettingsBinding(@NonNull CardView rootView,
      @NonNull CardView ipsPremiumCard, @NonNull TextView sfPremiumDescription,
      @NonNull ImageView sfPremiumGoToIcon, @NonNull ImageView sfPremiumIcon,
      @NonNull TextView sfPremiumTitle) {
    this.rootView = rootView;
    this.ipsPremiumCard = ipsPremiumCard;
    this.sfPremiumDescription = sfPremiumDescription;
    this.sfPremiumGoToIcon = sfPremiumGoToIcon;
    this.sfPremiumIcon = sfPremiumIcon;
    this.sfPremiumTitle = sfPremiumTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root as the returned view; otherwise bind would receive
    // parent. Attaching is then done with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The card is the root itself, so it is cast before any lookup. A root of the wrong type
      // fails with ClassCastException before any ID is checked.
      CardView ipsPremiumCard = (CardView) rootView;

      id = R.id.sfPremiumDescription;
      TextView sfPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (sfPremiumDescription == null) {
        break missingId;
      }

      id = R.id.sfPremiumGoToIcon;
      ImageView sfPremiumGoToIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfPremiumGoToIcon == null) {
        break missingId;
      }

      id = R.id.sfPremiumIcon;
      ImageView sfPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfPremiumIcon == null) {
        break missingId;
      }

      id = R.id.sfPremiumTitle;
      TextView sfPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sfPremiumTitle == null) {
        break missingId;
      }

      return new ItemPremiumSettingsBinding((CardView) rootView, ipsPremiumCard,
          sfPremiumDescription, sfPremiumGoToIcon, sfPremiumIcon, sfPremiumTitle);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null. For
    // example, it holds R.id.sfPremiumIcon when only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_file_rv_linear layout, a row whose root is a CardView. inflate builds the row and
 * bind collects its child views by id under that card into one holder. The root card is stored
 * twice, as the private root and as ifrCardView, because that field is taken from the root itself
 * rather than looked up. Lookups go in a fixed order, and the first one that returns null ends the
 * binding with an error naming its id. Every field is final and non-null once the holder exists.
 */
package com.miterio.translatorai.features.recent.databinding;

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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.miterio.translatorai.features.recent.R;

public final class ItemFileRvLinearBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ifrActionRightButton;

  /**
   * Same instance as the view returned by getRoot.
   */
  @NonNull
  public final CardView ifrCardView;

  @NonNull
  public final MaterialCheckBox ifrCheckBox;

  /**
   * A second CardView nested inside the row, separate from the root card.
   */
  @NonNull
  public final CardView ifrContainerActionButton;

  /**
   * Held as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View ifrDivider;

  @NonNull
  public final ImageView ifrIcon;

  @NonNull
  public final ImageView ifrIconFav;

  @NonNull
  public final ImageView ifrIconRight;

  @NonNull
  public final TextView ifrSubtitle;

  @NonNull
  public final TextView ifrTitle;

  /**
   * Also a plain View, bound under the id named view.
   */
  @NonNull
  public final View view;

  private ItemFileRvLinearBinding(@NonNull CardView rootView,
      @NonNull ImageView ifrActionRightButton, @NonNull CardView ifrCardView,
      @NonNull MaterialCheckBox ifrCheckBox, @NonNull CardView ifrContainerActionButton,
      @NonNull View ifrDivider, @NonNull ImageView ifrIcon, @NonNull ImageView ifrIconFav,
      @NonNull ImageView ifrIconRight, @NonNull TextView ifrSubtitle, @NonNull TextView ifrTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ifrActionRightButton = ifrActionRightButton;
    this.ifrCardView = ifrCardView;
    this.ifrCheckBox = ifrCheckBox;
    this.ifrContainerActionButton = ifrContainerActionButton;
    this.ifrDivider = ifrDivider;
    this.ifrIcon = ifrIcon;
    this.ifrIconFav = ifrIconFav;
    this.ifrIconRight = ifrIconRight;
    this.ifrSubtitle = ifrSubtitle;
    this.ifrTitle = ifrTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileRvLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileRvLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the row root; attaching happens below, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_rv_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileRvLinearBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ifrActionRightButton;
      ImageView ifrActionRightButton = ViewBindings.findChildViewById(rootView, id);
      if (ifrActionRightButton == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is cast directly. A root that is not
      // a CardView therefore fails with a ClassCastException, and a later missing-view error never
      // names this field.
      CardView ifrCardView = (CardView) rootView;

      id = R.id.ifrCheckBox;
      MaterialCheckBox ifrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ifrCheckBox == null) {
        break missingId;
      }

      id = R.id.ifrContainerActionButton;
      CardView ifrContainerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ifrContainerActionButton == null) {
        break missingId;
      }

      id = R.id.ifrDivider;
      View ifrDivider = ViewBindings.findChildViewById(rootView, id);
      if (ifrDivider == null) {
        break missingId;
      }

      id = R.id.ifrIcon;
      ImageView ifrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifrIcon == null) {
        break missingId;
      }

      id = R.id.ifrIconFav;
      ImageView ifrIconFav = ViewBindings.findChildViewById(rootView, id);
      if (ifrIconFav == null) {
        break missingId;
      }

      id = R.id.ifrIconRight;
      ImageView ifrIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ifrIconRight == null) {
        break missingId;
      }

      id = R.id.ifrSubtitle;
      TextView ifrSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ifrSubtitle == null) {
        break missingId;
      }

      id = R.id.ifrTitle;
      TextView ifrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ifrTitle == null) {
        break missingId;
      }

      // This is the last lookup, so its id can appear in the message only when every earlier view
      // was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same instance already assigned to
      // ifrCardView.
      return new ItemFileRvLinearBinding((CardView) rootView, ifrActionRightButton, ifrCardView,
          ifrCheckBox, ifrContainerActionButton, ifrDivider, ifrIcon, ifrIconFav, ifrIconRight,
          ifrSubtitle, ifrTitle, view);
    }
    // id holds the id of the lookup that returned null, because each id is assigned just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

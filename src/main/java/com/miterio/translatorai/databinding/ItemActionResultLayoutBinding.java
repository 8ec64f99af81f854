/*
 * Binds item_action_result_layout, whose root is a CardView, to a button and two text views. Both
 * inflate methods end in bind. bind looks up the three ids in order and returns a binding only
 * when all of them exist; otherwise it throws with the name of the first missing id.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class ItemActionResultLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button arActionButton;

  @NonNull
  public final TextView arDescriptionText;

  @NonNull
  public final TextView arTitleText;

  /**
   * Only bind calls this constructor, after its null checks, so all three fields are non-null.
   */
  private ItemActionResultLayoutBinding(@NonNull CardView rootView,
      @NonNull Button arActionButton, @NonNull TextView arDescriptionText,
      @NonNull TextView arTitleText) {
    this.rootView = rootView;
    this.arActionButton = arActionButton;
    this.arDescriptionText = arDescriptionText;
    this.arTitleText = arTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the card itself. Attaching
    // separately keeps the bound root as the card even when a parent is given.
    View root = inflater.inflate(R.layout.item_action_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Lookups stop at the first miss. For example, if arDescriptionText is absent, id holds
    // R.id.arDescriptionText at the break and arTitleText is never looked up.
    missingId: {
      id = R.id.arActionButton;
      Button arActionButton = ViewBindings.findChildViewById(rootView, id);
      if (arActionButton == null) {
        break missingId;
      }

      id = R.id.arDescriptionText;
      TextView arDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (arDescriptionText == null) {
        break missingId;
      }

      id = R.id.arTitleText;
      TextView arTitleText = ViewBindings.findChildViewById(rootView, id);
      if (arTitleText == null) {
        break missingId;
      }

      // rootView must be a CardView. Any other root fails this cast with a ClassCastException,
      // even after all three lookups pass.
      return new ItemActionResultLayoutBinding((CardView) rootView, arActionButton,
          arDescriptionText, arTitleText);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

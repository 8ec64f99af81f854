/*
 * Gives typed access to the twenty views of the fragment_subscriptions layout, which has a
 * ScrollView root: two CardViews, six ImageViews, eight TextViews and four LinearLayouts. An
 * instance comes from an inflate overload or from bind on a tree that is already inflated. Both
 * paths end in bind, which resolves every id before the private constructor runs. A finished
 * instance exposes only final fields and getRoot, so it carries no state beyond these view
 * references.
 */
package com.miterio.translatorai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miterio.translatorai.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fsubArrowImageFirst;

  @NonNull
  public final ImageView fsubArrowImageSecond;

  @NonNull
  public final CardView fsubFirstPayment;

  @NonNull
  public final TextView fsubFirstPaymentFreePeriod;

  @NonNull
  public final TextView fsubFirstPaymentSecondString;

  @NonNull
  public final CardView fsubSecondPayment;

  @NonNull
  public final TextView fsubSecondPaymentFreePeriod;

  @NonNull
  public final TextView fsubSecondPaymentSecondString;

  /**
   * The subCheckImage, subContainer and subDesc fields come as four sets with suffixes 1 to 4.
   * bind resolves each one by its own id, so adding a fifth set means a new field, a new
   * constructor parameter and a new lookup.
   */
  @NonNull
  public final ImageView subCheckImage1;

  @NonNull
  public final ImageView subCheckImage2;

  @NonNull
  public final ImageView subCheckImage3;

  @NonNull
  public final ImageView subCheckImage4;

  @NonNull
  public final LinearLayout subContainer1;

  @NonNull
  public final LinearLayout subContainer2;

  @NonNull
  public final LinearLayout subContainer3;

  @NonNull
  public final LinearLayout subContainer4;

  @NonNull
  public final TextView subDesc1;

  @NonNull
  public final TextView subDesc2;

  @NonNull
  public final TextView subDesc3;

  @NonNull
  public final TextView subDesc4;

  private FragmentSubscriptionsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fsubArrowImageFirst, @NonNull ImageView fsubArrowImageSecond,
      @NonNull CardView fsubFirstPayment, @NonNull TextView fsubFirstPaymentFreePeriod,
      @NonNull TextView fsubFirstPaymentSecondString, @NonNull CardView fsubSecondPayment,
      @NonNull TextView fsubSecondPaymentFreePeriod,
      @NonNull TextView fsubSecondPaymentSecondString, @NonNull ImageView subCheckImage1,
      @NonNull ImageView subCheckImage2, @NonNull ImageView subCheckImage3,
      @NonNull ImageView subCheckImage4, @NonNull LinearLayout subContainer1,
      @NonNull LinearLayout subContainer2, @NonNull LinearLayout subContainer3,
      @NonNull LinearLayout subContainer4, @NonNull TextView subDesc1, @NonNull TextView subDesc2,
      @NonNull TextView subDesc3, @NonNull TextView subDesc4) {
    this.rootView = rootView;
    this.fsubArrowImageFirst = fsubArrowImageFirst;
    this.fsubArrowImageSecond = fsubArrowImageSecond;
    this.fsubFirstPayment = fsubFirstPayment;
    this.fsubFirstPaymentFreePeriod = fsubFirstPaymentFreePeriod;
    this.fsubFirstPaymentSecondString = fsubFirstPaymentSecondString;
    this.fsubSecondPayment = fsubSecondPayment;
    this.fsubSecondPaymentFreePeriod = fsubSecondPaymentFreePeriod;
    this.fsubSecondPaymentSecondString = fsubSecondPaymentSecondString;
    this.subCheckImage1 = subCheckImage1;
    this.subCheckImage2 = subCheckImage2;
    this.subCheckImage3 = subCheckImage3;
    this.subCheckImage4 = subCheckImage4;
    this.subContainer1 = subContainer1;
    this.subContainer2 = subContainer2;
    this.subContainer3 = subContainer3;
    this.subContainer4 = subContainer4;
    this.subDesc1 = subDesc1;
    this.subDesc2 = subDesc2;
    this.subDesc3 = subDesc3;
    this.subDesc4 = subDesc4;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers can use scrolling methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root's layout_ attributes from the layout file are not
    // turned into layout params. The caller must attach the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, so its layout params type is used for the root. Attaching is
    // left to the check below rather than done by the inflater.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Because id is set
    // before each lookup, it always holds the id that just failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if
      // subCheckImage2 and subDesc4 were both absent, only subCheckImage2 would be reported.
      id = R.id.fsubArrowImageFirst;
      ImageView fsubArrowImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (fsubArrowImageFirst == null) {
        break missingId;
      }

      id = R.id.fsubArrowImageSecond;
      ImageView fsubArrowImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (fsubArrowImageSecond == null) {
        break missingId;
      }

      id = R.id.fsubFirstPayment;
      // The view's type comes from the local variable. If a view of another class sits under this
      // id, it fails here with a ClassCastException, not with the missing-view message.
      CardView fsubFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (fsubFirstPayment == null) {
        break missingId;
      }

      id = R.id.fsubFirstPaymentFreePeriod;
      TextView fsubFirstPaymentFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (fsubFirstPaymentFreePeriod == null) {
        break missingId;
      }

      id = R.id.fsubFirstPaymentSecondString;
      TextView fsubFirstPaymentSecondString = ViewBindings.findChildViewById(rootView, id);
      if (fsubFirstPaymentSecondString == null) {
        break missingId;
      }

      id = R.id.fsubSecondPayment;
      CardView fsubSecondPayment = ViewBindings.findChildViewById(rootView, id);
      if (fsubSecondPayment == null) {
        break missingId;
      }

      id = R.id.fsubSecondPaymentFreePeriod;
      TextView fsubSecondPaymentFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (fsubSecondPaymentFreePeriod == null) {
        break missingId;
      }

      id = R.id.fsubSecondPaymentSecondString;
      TextView fsubSecondPaymentSecondString = ViewBindings.findChildViewById(rootView, id);
      if (fsubSecondPaymentSecondString == null) {
        break missingId;
      }

      id = R.id.subCheckImage1;
      ImageView subCheckImage1 = ViewBindings.findChildViewById(rootView, id);
      if (subCheckImage1 == null) {
        break missingId;
      }

      id = R.id.subCheckImage2;
      ImageView subCheckImage2 = ViewBindings.findChildViewById(rootView, id);
      if (subCheckImage2 == null) {
        break missingId;
      }

      id = R.id.subCheckImage3;
      ImageView subCheckImage3 = ViewBindings.findChildViewById(rootView, id);
      if (subCheckImage3 == null) {
        break missingId;
      }

      id = R.id.subCheckImage4;
      ImageView subCheckImage4 = ViewBindings.findChildViewById(rootView, id);
      if (subCheckImage4 == null) {
        break missingId;
      }

      id = R.id.subContainer1;
      LinearLayout subContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer1 == null) {
        break missingId;
      }

      id = R.id.subContainer2;
      LinearLayout subContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer2 == null) {
        break missingId;
      }

      id = R.id.subContainer3;
      LinearLayout subContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer3 == null) {
        break missingId;
      }

      id = R.id.subContainer4;
      LinearLayout subContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer4 == null) {
        break missingId;
      }

      id = R.id.subDesc1;
      TextView subDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (subDesc1 == null) {
        break missingId;
      }

      id = R.id.subDesc2;
      TextView subDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (subDesc2 == null) {
        break missingId;
      }

      id = R.id.subDesc3;
      TextView subDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (subDesc3 == null) {
        break missingId;
      }

      id = R.id.subDesc4;
      TextView subDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (subDesc4 == null) {
        break missingId;
      }

      // This line is reached only when none of the twenty lookups returned null. The cast requires
      // the layout root to be a ScrollView.
      return new FragmentSubscriptionsBinding((ScrollView) rootView, fsubArrowImageFirst,
          fsubArrowImageSecond, fsubFirstPayment, fsubFirstPaymentFreePeriod,
          fsubFirstPaymentSecondString, fsubSecondPayment, fsubSecondPaymentFreePeriod,
          fsubSecondPaymentSecondString, subCheckImage1, subCheckImage2, subCheckImage3,
          subCheckImage4, subContainer1, subContainer2, subContainer3, subContainer4, subDesc1,
          subDesc2, subDesc3, subDesc4);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/subDesc3. That name makes the exception message point at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and the readable resource name is
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

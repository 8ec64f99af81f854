/*
 * Binds the premium screen's layout to typed view references so callers can reach its views
 * without their own lookups. Both inflate overloads load R.layout.fragment_premium and pass the
 * result to bind. bind searches the tree for 23 ids in a fixed order, stops at the first view it
 * cannot find, and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, so a binding object never holds a null view. getRoot hands back
 * the LinearLayout that bind received, which owns all the other views.
 */
package com.miterio.translatorai.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.miterio.translatorai.features.onboarding.R;

/**
 * Callers cannot construct this class directly; instances come only from bind or from inflate
 * through bind, so every field is filled from one view tree.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding while keeping the
   * LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, holding the view that bind found
   * under the id of the same name inside the root passed to bind.
   */
  @NonNull
  public final ImageView fpClose;

  @NonNull
  public final MaterialButton fpContinue;

  @NonNull
  public final TextView fpEnableFreeTrialTextView;

  @NonNull
  public final TextView fpFirstFeatureString;

  @NonNull
  public final TextView fpFreeTrialEnabledTextView;

  @NonNull
  public final ConstraintLayout fpIconContainer;

  @NonNull
  public final TextView fpMonthPaymentFreePeriod;

  @NonNull
  public final TextView fpMonthPaymentSecondString;

  @NonNull
  public final TextView fpNotSureTextView;

  @NonNull
  public final MaterialCardView fpPlanCardView;

  @NonNull
  public final ConstraintLayout fpPlanCardViewContainer;

  @NonNull
  public final MaterialSwitch fpPlanSwitch;

  @NonNull
  public final TextView fpPremiumString;

  @NonNull
  public final ImageView fpRestore;

  @NonNull
  public final TextView fpTextCancelAnytime;

  @NonNull
  public final AppCompatImageView fsuAppIcon;

  @NonNull
  public final ImageView fsubFirstFeatureIcon;

  @NonNull
  public final ImageView fsubFourthFeatureIcon;

  @NonNull
  public final TextView fsubFourthFeatureString;

  @NonNull
  public final ImageView fsubSecondFeatureIcon;

  @NonNull
  public final TextView fsubSecondFeatureString;

  @NonNull
  public final ImageView fsubThirdFeatureIcon;

  @NonNull
  public final TextView fsubThirdFeatureString;

  private FragmentPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView fpClose,
      @NonNull MaterialButton fpContinue, @NonNull TextView fpEnableFreeTrialTextView,
      @NonNull TextView fpFirstFeatureString, @NonNull TextView fpFreeTrialEnabledTextView,
      @NonNull ConstraintLayout fpIconContainer, @NonNull TextView fpMonthPaymentFreePeriod,
      @NonNull TextView fpMonthPaymentSecondString, @NonNull TextView fpNotSureTextView,
      @NonNull MaterialCardView fpPlanCardView, @NonNull ConstraintLayout fpPlanCardViewContainer,
      @NonNull MaterialSwitch fpPlanSwitch, @NonNull TextView fpPremiumString,
      @NonNull ImageView fpRestore, @NonNull TextView fpTextCancelAnytime,
      @NonNull AppCompatImageView fsuAppIcon, @NonNull ImageView fsubFirstFeatureIcon,
      @NonNull ImageView fsubFourthFeatureIcon, @NonNull TextView fsubFourthFeatureString,
      @NonNull ImageView fsubSecondFeatureIcon, @NonNull TextView fsubSecondFeatureString,
      @NonNull ImageView fsubThirdFeatureIcon, @NonNull TextView fsubThirdFeatureString) {
    this.rootView = rootView;
    this.fpClose = fpClose;
    this.fpContinue = fpContinue;
    this.fpEnableFreeTrialTextView = fpEnableFreeTrialTextView;
    this.fpFirstFeatureString = fpFirstFeatureString;
    this.fpFreeTrialEnabledTextView = fpFreeTrialEnabledTextView;
    this.fpIconContainer = fpIconContainer;
    this.fpMonthPaymentFreePeriod = fpMonthPaymentFreePeriod;
    this.fpMonthPaymentSecondString = fpMonthPaymentSecondString;
    this.fpNotSureTextView = fpNotSureTextView;
    this.fpPlanCardView = fpPlanCardView;
    this.fpPlanCardViewContainer = fpPlanCardViewContainer;
    this.fpPlanSwitch = fpPlanSwitch;
    this.fpPremiumString = fpPremiumString;
    this.fpRestore = fpRestore;
    this.fpTextCancelAnytime = fpTextCancelAnytime;
    this.fsuAppIcon = fsuAppIcon;
    this.fsubFirstFeatureIcon = fsubFirstFeatureIcon;
    this.fsubFourthFeatureIcon = fsubFourthFeatureIcon;
    this.fsubFourthFeatureString = fsubFourthFeatureString;
    this.fsubSecondFeatureIcon = fsubSecondFeatureIcon;
    this.fsubSecondFeatureString = fsubSecondFeatureString;
    this.fsubThirdFeatureIcon = fsubThirdFeatureIcon;
    this.fsubThirdFeatureString = fsubThirdFeatureString;
  }

  /**
   * Returns the same object that was passed to bind, cast to LinearLayout there, so repeated calls
   * give one instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root element have no parent to
   * resolve against, and the returned root is not attached anywhere; the caller must add it to a
   * container itself.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that the root's layout parameters are built for
    // it; attachment is left false here because inflating with attachment returns the parent, and
    // bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly to add
    // the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the cast at construction requires that
   * view to be a LinearLayout.
   */
  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is named; for example, if fpClose is found but fpContinue is not, the message
      // names fpContinue.
      id = R.id.fpClose;
      // findChildViewById returns null when no matching descendant exists; its result type is
      // taken from the variable, so a view of another class under this id fails at the assignment
      // with a ClassCastException rather than returning null.
      ImageView fpClose = ViewBindings.findChildViewById(rootView, id);
      if (fpClose == null) {
        break missingId;
      }

      id = R.id.fpContinue;
      MaterialButton fpContinue = ViewBindings.findChildViewById(rootView, id);
      if (fpContinue == null) {
        break missingId;
      }

      id = R.id.fpEnableFreeTrialTextView;
      TextView fpEnableFreeTrialTextView = ViewBindings.findChildViewById(rootView, id);
      if (fpEnableFreeTrialTextView == null) {
        break missingId;
      }

      id = R.id.fpFirstFeatureString;
      TextView fpFirstFeatureString = ViewBindings.findChildViewById(rootView, id);
      if (fpFirstFeatureString == null) {
        break missingId;
      }

      id = R.id.fpFreeTrialEnabledTextView;
      TextView fpFreeTrialEnabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (fpFreeTrialEnabledTextView == null) {
        break missingId;
      }

      id = R.id.fpIconContainer;
      ConstraintLayout fpIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (fpIconContainer == null) {
        break missingId;
      }

      id = R.id.fpMonthPaymentFreePeriod;
      TextView fpMonthPaymentFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (fpMonthPaymentFreePeriod == null) {
        break missingId;
      }

      id = R.id.fpMonthPaymentSecondString;
      TextView fpMonthPaymentSecondString = ViewBindings.findChildViewById(rootView, id);
      if (fpMonthPaymentSecondString == null) {
        break missingId;
      }

      id = R.id.fpNotSureTextView;
      TextView fpNotSureTextView = ViewBindings.findChildViewById(rootView, id);
      if (fpNotSureTextView == null) {
        break missingId;
      }

      id = R.id.fpPlanCardView;
      MaterialCardView fpPlanCardView = ViewBindings.findChildViewById(rootView, id);
      if (fpPlanCardView == null) {
        break missingId;
      }

      id = R.id.fpPlanCardViewContainer;
      ConstraintLayout fpPlanCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fpPlanCardViewContainer == null) {
        break missingId;
      }

      // Stored as MaterialSwitch, so the view under this id must be that class or a subclass.
      id = R.id.fpPlanSwitch;
      MaterialSwitch fpPlanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpPlanSwitch == null) {
        break missingId;
      }

      id = R.id.fpPremiumString;
      TextView fpPremiumString = ViewBindings.findChildViewById(rootView, id);
      if (fpPremiumString == null) {
        break missingId;
      }

      id = R.id.fpRestore;
      ImageView fpRestore = ViewBindings.findChildViewById(rootView, id);
      if (fpRestore == null) {
        break missingId;
      }

      id = R.id.fpTextCancelAnytime;
      TextView fpTextCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (fpTextCancelAnytime == null) {
        break missingId;
      }

      // Declared as AppCompatImageView rather than ImageView, so a plain ImageView under this id
      // would fail the assignment even though the other image fields would accept it.
      id = R.id.fsuAppIcon;
      AppCompatImageView fsuAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsuAppIcon == null) {
        break missingId;
      }

      id = R.id.fsubFirstFeatureIcon;
      ImageView fsubFirstFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsubFirstFeatureIcon == null) {
        break missingId;
      }

      id = R.id.fsubFourthFeatureIcon;
      ImageView fsubFourthFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsubFourthFeatureIcon == null) {
        break missingId;
      }

      id = R.id.fsubFourthFeatureString;
      TextView fsubFourthFeatureString = ViewBindings.findChildViewById(rootView, id);
      if (fsubFourthFeatureString == null) {
        break missingId;
      }

      id = R.id.fsubSecondFeatureIcon;
      ImageView fsubSecondFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsubSecondFeatureIcon == null) {
        break missingId;
      }

      id = R.id.fsubSecondFeatureString;
      TextView fsubSecondFeatureString = ViewBindings.findChildViewById(rootView, id);
      if (fsubSecondFeatureString == null) {
        break missingId;
      }

      id = R.id.fsubThirdFeatureIcon;
      ImageView fsubThirdFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsubThirdFeatureIcon == null) {
        break missingId;
      }

      // Last of the 23 lookups; passing this check means every field for the constructor is
      // non-null.
      id = R.id.fsubThirdFeatureString;
      TextView fsubThirdFeatureString = ViewBindings.findChildViewById(rootView, id);
      if (fsubThirdFeatureString == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a root of the wrong class is
      // reported only once every child has been found.
      return new FragmentPremiumBinding((LinearLayout) rootView, fpClose, fpContinue,
          fpEnableFreeTrialTextView, fpFirstFeatureString, fpFreeTrialEnabledTextView,
          fpIconContainer, fpMonthPaymentFreePeriod, fpMonthPaymentSecondString, fpNotSureTextView,
          fpPlanCardView, fpPlanCardViewContainer, fpPlanSwitch, fpPremiumString, fpRestore,
          fpTextCancelAnytime, fsuAppIcon, fsubFirstFeatureIcon, fsubFourthFeatureIcon,
          fsubFourthFeatureString, fsubSecondFeatureIcon, fsubSecondFeatureString,
          fsubThirdFeatureIcon, fsubThirdFeatureString);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message is readable without mapping numbers by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

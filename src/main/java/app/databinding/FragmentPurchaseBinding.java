/*
 * Gives typed, non-null references to the views of the purchase layout, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each child by id in a fixed order and passes them all to the constructor, and it can
 * also be called alone on a tree that is already inflated. The first lookup that finds nothing
 * stops binding and raises an exception naming that id, so a finished binding always has every
 * field set. All fields are final and set once, so the binding only mirrors the tree it was built
 * from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the cast rootView itself rather than with a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView appLogoTop;

  @NonNull
  public final AppCompatTextView chooseYour;

  @NonNull
  public final ConstraintLayout clPlansDetails;

  @NonNull
  public final ProgressBar contentLoading;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final LinearLayoutCompat llLifeTime;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayoutCompat llSixMonth;

  @NonNull
  public final LinearLayoutCompat llYearly;

  @NonNull
  public final AppCompatTextView txtGetStartedLifeTime;

  @NonNull
  public final AppCompatTextView txtGetStartedSixMonthly;

  @NonNull
  public final AppCompatTextView txtGetStartedYearly;

  @NonNull
  public final AppCompatTextView txtLifeTime;

  @NonNull
  public final AppCompatTextView txtLifeTimePrice;

  @NonNull
  public final AppCompatTextView txtRestorePurchase;

  @NonNull
  public final AppCompatTextView txtSixMonth;

  @NonNull
  public final AppCompatTextView txtSixMonthPrice;

  @NonNull
  public final AppCompatTextView txtYearly;

  @NonNull
  public final AppCompatTextView txtYearlyPrice;

  /**
   * Stores each view as given without checking anything; bind is the path that guarantees none is
   * null, so a direct caller must supply views from one tree itself.
   */
  public FragmentPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogoTop,
      @NonNull AppCompatTextView chooseYour, @NonNull ConstraintLayout clPlansDetails,
      @NonNull ProgressBar contentLoading, @NonNull FrameLayout flHeader,
      @NonNull LinearLayoutCompat llLifeTime, @NonNull LinearLayout llRestore,
      @NonNull LinearLayoutCompat llSixMonth, @NonNull LinearLayoutCompat llYearly,
      @NonNull AppCompatTextView txtGetStartedLifeTime,
      @NonNull AppCompatTextView txtGetStartedSixMonthly,
      @NonNull AppCompatTextView txtGetStartedYearly, @NonNull AppCompatTextView txtLifeTime,
      @NonNull AppCompatTextView txtLifeTimePrice, @NonNull AppCompatTextView txtRestorePurchase,
      @NonNull AppCompatTextView txtSixMonth, @NonNull AppCompatTextView txtSixMonthPrice,
      @NonNull AppCompatTextView txtYearly, @NonNull AppCompatTextView txtYearlyPrice) {
    this.rootLayout = rootView;
    this.appLogoTop = appLogoTop;
    this.chooseYour = chooseYour;
    this.clPlansDetails = clPlansDetails;
    this.contentLoading = contentLoading;
    this.flHeader = flHeader;
    this.llLifeTime = llLifeTime;
    this.llRestore = llRestore;
    this.llSixMonth = llSixMonth;
    this.llYearly = llYearly;
    this.txtGetStartedLifeTime = txtGetStartedLifeTime;
    this.txtGetStartedSixMonthly = txtGetStartedSixMonthly;
    this.txtGetStartedYearly = txtGetStartedYearly;
    this.txtLifeTime = txtLifeTime;
    this.txtLifeTimePrice = txtLifeTimePrice;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtSixMonth = txtSixMonth;
    this.txtSixMonthPrice = txtSixMonthPrice;
    this.txtYearly = txtYearly;
    this.txtYearlyPrice = txtYearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout attributes from the XML are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout parameters are built for it, but always passes false so
    // attaching happens only in the next step; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a missing view fails the same way whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control
    // reaches the throw below with id still holding the id that was not found; for example, if
    // clPlansDetails is absent, id is R.id.clPlansDetails and no later view is searched.
    missingId: {
      id = R.id.app_logo_top;
      ImageView appLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (appLogoTop == null) {
        break missingId;
      }

      id = R.id.choose_your;
      AppCompatTextView chooseYour = ViewBindings.findChildViewById(rootView, id);
      if (chooseYour == null) {
        break missingId;
      }

      id = R.id.clPlansDetails;
      ConstraintLayout clPlansDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPlansDetails == null) {
        break missingId;
      }

      id = R.id.contentLoading;
      ProgressBar contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.llLifeTime;
      LinearLayoutCompat llLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (llLifeTime == null) {
        break missingId;
      }

      id = R.id.llRestore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.llSixMonth;
      LinearLayoutCompat llSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (llSixMonth == null) {
        break missingId;
      }

      id = R.id.llYearly;
      LinearLayoutCompat llYearly = ViewBindings.findChildViewById(rootView, id);
      if (llYearly == null) {
        break missingId;
      }

      id = R.id.txtGetStartedLifeTime;
      AppCompatTextView txtGetStartedLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGetStartedLifeTime == null) {
        break missingId;
      }

      id = R.id.txtGetStartedSixMonthly;
      AppCompatTextView txtGetStartedSixMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtGetStartedSixMonthly == null) {
        break missingId;
      }

      id = R.id.txtGetStartedYearly;
      AppCompatTextView txtGetStartedYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtGetStartedYearly == null) {
        break missingId;
      }

      id = R.id.txtLifeTime;
      AppCompatTextView txtLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTime == null) {
        break missingId;
      }

      id = R.id.txtLifeTimePrice;
      AppCompatTextView txtLifeTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimePrice == null) {
        break missingId;
      }

      id = R.id.txtRestorePurchase;
      AppCompatTextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txtSixMonth;
      AppCompatTextView txtSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSixMonth == null) {
        break missingId;
      }

      id = R.id.txtSixMonthPrice;
      AppCompatTextView txtSixMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSixMonthPrice == null) {
        break missingId;
      }

      id = R.id.txtYearly;
      AppCompatTextView txtYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtYearly == null) {
        break missingId;
      }

      id = R.id.txtYearlyPrice;
      AppCompatTextView txtYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtYearlyPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, appLogoTop, chooseYour,
          clPlansDetails, contentLoading, flHeader, llLifeTime, llRestore, llSixMonth, llYearly,
          txtGetStartedLifeTime, txtGetStartedSixMonthly, txtGetStartedYearly, txtLifeTime,
          txtLifeTimePrice, txtRestorePurchase, txtSixMonth, txtSixMonthPrice, txtYearly,
          txtYearlyPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view in the layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

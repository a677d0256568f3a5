/*
 * Gives code typed, non-null references to every required view of the onboarding layout, so
 * callers never look views up by id themselves. Control runs from either inflate overload into
 * bind, and bind builds the instance only when every id resolves. If any id is missing, bind
 * throws before any object exists. All fields are final and set once by the constructor, and
 * rootView and onboardingFragmentRoot hold the same RelativeLayout. The layout's root must be a
 * RelativeLayout, or bind fails on the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;

/**
 * Holds the resolved views after bind succeeds; it keeps no other state and performs no view
 * logic.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as onboardingFragmentRoot, because bind passes
   * the cast root into both parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Bound from the id app_logo1, the one field whose name does not follow its id directly.
   */
  @NonNull
  public final ImageView appLogoAlt;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout foregroundContainer;

  @NonNull
  public final LinearLayout llAllSet;

  @NonNull
  public final LinearLayout llAnimatedView;

  @NonNull
  public final LinearLayout llBootOption;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llExplore;

  @NonNull
  public final LinearLayout llLangSelection;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final FrameLayout navigatorContainer;

  /**
   * Never looked up by id: bind fills it with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout onboardingFragmentRoot;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final PagingIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textIns;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnReset;

  /**
   * Stores each argument without checking it; the non-null guarantee of the fields comes from
   * bind, which calls this only after every lookup succeeded.
   */
  public OnboardingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appLogo,
      @NonNull ImageView appLogoAlt, @NonNull FrameLayout backgroundContainer,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull Button buttonStart,
      @NonNull FrameLayout contentContainer, @NonNull TextView description,
      @NonNull FrameLayout foregroundContainer, @NonNull LinearLayout llAllSet,
      @NonNull LinearLayout llAnimatedView, @NonNull LinearLayout llBootOption,
      @NonNull LinearLayout llDeviceType, @NonNull LinearLayout llExplore,
      @NonNull LinearLayout llLangSelection, @NonNull LinearLayout llMobile, @NonNull LinearLayout llNo,
      @NonNull LinearLayout llTv, @NonNull LinearLayout llYes, @NonNull ImageView logo,
      @NonNull ImageView mainIcon, @NonNull FrameLayout navigatorContainer,
      @NonNull RelativeLayout onboardingFragmentRoot, @NonNull LinearLayout pageContainer,
      @NonNull PagingIndicator pageIndicator, @NonNull RecyclerView recyclerLanguage,
      @NonNull TextView textExit, @NonNull TextView textHeader, @NonNull TextView textIns,
      @NonNull TextView title, @NonNull TextView tvBtnBack, @NonNull TextView tvBtnNext,
      @NonNull TextView tvBtnReset) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appLogo = appLogo;
    this.appLogoAlt = appLogoAlt;
    this.backgroundContainer = backgroundContainer;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonStart = buttonStart;
    this.contentContainer = contentContainer;
    this.description = description;
    this.foregroundContainer = foregroundContainer;
    this.llAllSet = llAllSet;
    this.llAnimatedView = llAnimatedView;
    this.llBootOption = llBootOption;
    this.llDeviceType = llDeviceType;
    this.llExplore = llExplore;
    this.llLangSelection = llLangSelection;
    this.llMobile = llMobile;
    this.llNo = llNo;
    this.llTv = llTv;
    this.llYes = llYes;
    this.logo = logo;
    this.mainIcon = mainIcon;
    this.navigatorContainer = navigatorContainer;
    this.onboardingFragmentRoot = onboardingFragmentRoot;
    this.pageContainer = pageContainer;
    this.pageIndicator = pageIndicator;
    this.recyclerLanguage = recyclerLanguage;
    this.textExit = textExit;
    this.textHeader = textHeader;
    this.textIns = textIns;
    this.title = title;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnReset = tvBtnReset;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false keeps the
    // view detached. With attachToParent set, LayoutInflater would return the parent rather than
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.lb_onboarding_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-four views of the layout in a fixed order. It throws NullPointerException
   * naming the first id not found, and ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the failing lookup,
    // so the code after the block runs only on failure; success returns from inside it.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.animationView;
      // The generic lookup infers its return type from the variable. A view with the right id but
      // a different class fails with ClassCastException, not the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_logo1;
      ImageView appLogoAlt = ViewBindings.findChildViewById(rootView, id);
      if (appLogoAlt == null) {
        break missingId;
      }

      id = R.id.background_container;
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.foreground_container;
      FrameLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.llAllSet;
      LinearLayout llAllSet = ViewBindings.findChildViewById(rootView, id);
      if (llAllSet == null) {
        break missingId;
      }

      id = R.id.llAnimatedView;
      LinearLayout llAnimatedView = ViewBindings.findChildViewById(rootView, id);
      if (llAnimatedView == null) {
        break missingId;
      }

      id = R.id.llBootOption;
      LinearLayout llBootOption = ViewBindings.findChildViewById(rootView, id);
      if (llBootOption == null) {
        break missingId;
      }

      id = R.id.llDeviceType;
      LinearLayout llDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.llExplore;
      LinearLayout llExplore = ViewBindings.findChildViewById(rootView, id);
      if (llExplore == null) {
        break missingId;
      }

      id = R.id.llLangSelection;
      LinearLayout llLangSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLangSelection == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.navigator_container;
      FrameLayout navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
        break missingId;
      }

      // A cast, not a lookup, placed after navigator_container. A layout that also lacks one of
      // the earlier views reports that missing id before a wrong root type can fail here.
      RelativeLayout onboardingFragmentRoot = (RelativeLayout) rootView;

      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PagingIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = R.id.text_exit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_ins;
      TextView textIns = ViewBindings.findChildViewById(rootView, id);
      if (textIns == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      // The cast root appears twice, as rootView and as onboardingFragmentRoot.
      return new OnboardingFragmentBinding(onboardingFragmentRoot, animationView, appLogo,
          appLogoAlt, backgroundContainer, btnCancel, btnOk, buttonStart, contentContainer,
          description, foregroundContainer, llAllSet, llAnimatedView, llBootOption, llDeviceType,
          llExplore, llLangSelection, llMobile, llNo, llTv, llYes, logo, mainIcon,
          navigatorContainer, onboardingFragmentRoot, pageContainer, pageIndicator, recyclerLanguage,
          textExit, textHeader, textIns, title, tvBtnBack, tvBtnNext, tvBtnReset);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing btn_ok
    // shows up as ".../id/btn_ok" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, and the failure happens here at bind
    // time rather than later at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

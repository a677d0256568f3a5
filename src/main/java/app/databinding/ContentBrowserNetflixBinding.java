/*
 * Binds the views of the content browser layout to typed final fields, so callers reach each child
 * without doing their own lookups. Callers either call inflate, which creates the view tree and
 * hands it to bind, or call bind on a tree they already hold; both paths end in the constructor,
 * which only stores references. bind checks thirteen children in a fixed order and fails on the
 * first one that is absent, so a binding it returns has every field non-null. The root also serves
 * as mainFrame, so those two fields hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.LeftMenuView;
import com.zalnotec.androidx.videoplayer.views.TVViewPager;

public final class ContentBrowserNetflixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentBrowserFade;

  @NonNull
  public final ImageView contentBrowserFadeNew;

  @NonNull
  public final TVViewPager contentDescriptionPager;

  @NonNull
  public final AppCompatTextView currentNavItem;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  @NonNull
  public final Guideline frameTopNavGuideline;

  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final TextView ivSwitchAccount;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final LeftMenuView rlLeftMenu;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final View viewDim;

  /**
   * Stores references only and checks nothing, so code that calls it directly must supply real
   * views; bind is the path that proves each one exists first.
   */
  public ContentBrowserNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentBrowserFade, @NonNull ImageView contentBrowserFadeNew,
      @NonNull TVViewPager contentDescriptionPager, @NonNull AppCompatTextView currentNavItem,
      @NonNull Guideline frameMidGuideline, @NonNull Guideline frameOverlapGuideline,
      @NonNull Guideline frameTopNavGuideline, @NonNull TextView ivLogout,
      @NonNull TextView ivSwitchAccount, @NonNull LinearLayoutCompat llInfo,
      @NonNull ConstraintLayout mainFrame, @NonNull LeftMenuView rlLeftMenu,
      @NonNull TextView tvAccountName, @NonNull View viewDim) {
    this.rootView = rootView;
    this.contentBrowserFade = contentBrowserFade;
    this.contentBrowserFadeNew = contentBrowserFadeNew;
    this.contentDescriptionPager = contentDescriptionPager;
    this.currentNavItem = currentNavItem;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.frameTopNavGuideline = frameTopNavGuideline;
    this.ivLogout = ivLogout;
    this.ivSwitchAccount = ivSwitchAccount;
    this.llInfo = llInfo;
    this.mainFrame = mainFrame;
    this.rlLeftMenu = rlLeftMenu;
    this.tvAccountName = tvAccountName;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ContentBrowserNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrowserNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the inflater returns the new root
    // rather than the parent and bind receives the right tree; the parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.content_browser_layout_netflix, parent, false);
    // A true flag needs a non-null parent; the one-argument overload always sends false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserNetflixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, so if both iv_logout and tv_account_name are missing, the
    // error names iv_logout.
    missingId: {
      id = R.id.content_browser_fade;
      // findChildViewById searches the root's descendants rather than the root itself, so a
      // required id set on the root would count as missing.
      ImageView contentBrowserFade = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFade == null) {
        break missingId;
      }

      id = R.id.content_browser_fade_new;
      ImageView contentBrowserFadeNew = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFadeNew == null) {
        break missingId;
      }

      id = R.id.content_description_pager;
      TVViewPager contentDescriptionPager = ViewBindings.findChildViewById(rootView, id);
      if (contentDescriptionPager == null) {
        break missingId;
      }

      id = R.id.current_nav_item;
      AppCompatTextView currentNavItem = ViewBindings.findChildViewById(rootView, id);
      if (currentNavItem == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so removing one from the layout makes bind
      // throw even though it draws nothing.
      id = R.id.frame_mid_guideline;
      Guideline frameMidGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameMidGuideline == null) {
        break missingId;
      }

      id = R.id.frame_overlap_guideline;
      Guideline frameOverlapGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlapGuideline == null) {
        break missingId;
      }

      id = R.id.frame_top_nav_guideline;
      Guideline frameTopNavGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameTopNavGuideline == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      TextView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      TextView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      id = R.id.rlLeftMenu;
      LeftMenuView rlLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView gets the same cast root as mainFrame.
      return new ContentBrowserNetflixBinding((ConstraintLayout) rootView, contentBrowserFade,
          contentBrowserFadeNew, contentDescriptionPager, currentNavItem, frameMidGuideline,
          frameOverlapGuideline, frameTopNavGuideline, ivLogout, ivSwitchAccount, llInfo, mainFrame,
          rlLeftMenu, tvAccountName, viewDim);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message;
    // throwing keeps any caller from receiving a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

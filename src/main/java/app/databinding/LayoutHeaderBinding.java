/*
 * Holds typed references to the views of the header layout: a normal header row with title, date,
 * clock, menu, search and cast icons, and a search row with an edit field and back and cancel
 * icons. The static inflate methods build the view tree from the layout resource and pass its root
 * to bind. bind looks up every required child by id, then either builds the binding or throws,
 * naming the first id it could not find. Callers read the public final fields once bind returns,
 * and getRoot supplies the top FrameLayout for attaching to a window or fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

/**
 * bind never passes null to the constructor, so any binding it returns has every field set.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView castOffButton;

  @NonNull
  public final ImageView castOnButton;

  @NonNull
  public final ImageView searchCancelButton;

  @NonNull
  public final ImageView searchInButton;

  @NonNull
  public final SearchEditTextView searchEditText;

  @NonNull
  public final FrameLayout castFrame;

  @NonNull
  public final ImageView headerBackIcon;

  @NonNull
  public final WDate headerDate;

  @NonNull
  public final ImageView headerMenu;

  @NonNull
  public final TextView headerPreTitle;

  @NonNull
  public final ImageView headerSearch;

  @NonNull
  public final ImageView headerSports;

  @NonNull
  public final WDigitalClock headerTime;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View helperView;

  @NonNull
  public final ImageView searchBackIcon;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final TextView addViewText;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * A library media route button, separate from the two cast ImageViews above it.
   */
  @NonNull
  public final MediaRouteButton castRouteButton;

  @NonNull
  public final RelativeLayout normalHeaderLayout;

  @NonNull
  public final RelativeLayout searchHeaderLayout;

  /**
   * Parameter names follow the layout ids while the fields use other names. bind passes its
   * arguments in this same order, and since many parameters share the type ImageView, swapping two
   * would still compile but would wire the wrong views.
   */
  public LayoutHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCastOff,
      @NonNull ImageView btnCastOn, @NonNull ImageView btnSearchCancel,
      @NonNull ImageView btnSearchIn, @NonNull SearchEditTextView etSearch,
      @NonNull FrameLayout frameCast, @NonNull ImageView headerBackIcon,
      @NonNull WDate headerDate, @NonNull ImageView headerMenu, @NonNull TextView headerPreTitle,
      @NonNull ImageView headerSearch, @NonNull ImageView headerSports,
      @NonNull WDigitalClock headerTime, @NonNull TextView headerTitle,
      @NonNull View helperView, @NonNull ImageView ivSearchBack, @NonNull LinearLayout llAddView,
      @NonNull TextView llAddViewText, @NonNull LinearLayout llEnd,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RelativeLayout rlNormalHeader,
      @NonNull RelativeLayout rlSearchHeader) {
    this.rootView = rootView;
    this.castOffButton = btnCastOff;
    this.castOnButton = btnCastOn;
    this.searchCancelButton = btnSearchCancel;
    this.searchInButton = btnSearchIn;
    this.searchEditText = etSearch;
    this.castFrame = frameCast;
    this.headerBackIcon = headerBackIcon;
    this.headerDate = headerDate;
    this.headerMenu = headerMenu;
    this.headerPreTitle = headerPreTitle;
    this.headerSearch = headerSearch;
    this.headerSports = headerSports;
    this.headerTime = headerTime;
    this.headerTitle = headerTitle;
    this.helperView = helperView;
    this.searchBackIcon = ivSearchBack;
    this.addViewLayout = llAddView;
    this.addViewText = llAddViewText;
    this.endLayout = llEnd;
    this.castRouteButton = mediaRouteButton;
    this.normalHeaderLayout = rlNormalHeader;
    this.searchHeaderLayout = rlSearchHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to the constructor, which is what the
    // ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without layout params from any parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which bind needs in order to cast it to FrameLayout. Passing the parent
    // still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.layout_header_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because the root is added here by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path with id still holding the failed lookup's id. Lookups run in
    // a fixed order, so only the first missing view is reported. For example, if both header_date
    // and header_menu are absent, id is R.id.header_date when the break happens.
    missingId: {
      id = R.id.btn_cast_off;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast at this assignment, so a view of another type with this id
      // throws ClassCastException here instead of yielding null.
      ImageView btnCastOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOff == null) {
        break missingId;
      }

      id = R.id.btn_cast_on;
      ImageView btnCastOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCastOn == null) {
        break missingId;
      }

      id = R.id.btn_search_cancel;
      ImageView btnSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.btn_search_in;
      ImageView btnSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIn == null) {
        break missingId;
      }

      id = R.id.et_search;
      SearchEditTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_cast;
      FrameLayout frameCast = ViewBindings.findChildViewById(rootView, id);
      if (frameCast == null) {
        break missingId;
      }

      id = R.id.header_back_icon;
      ImageView headerBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIcon == null) {
        break missingId;
      }

      id = R.id.header_date;
      WDate headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_menu;
      ImageView headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.header_pre_title;
      TextView headerPreTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerPreTitle == null) {
        break missingId;
      }

      id = R.id.header_search;
      ImageView headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.header_sports;
      ImageView headerSports = ViewBindings.findChildViewById(rootView, id);
      if (headerSports == null) {
        break missingId;
      }

      id = R.id.header_time;
      WDigitalClock headerTime = ViewBindings.findChildViewById(rootView, id);
      if (headerTime == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.helper_view;
      // Typed as a plain View, so any view class under this id is accepted.
      View helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_add_view_text;
      TextView llAddViewText = ViewBindings.findChildViewById(rootView, id);
      if (llAddViewText == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.rl_normal_header;
      RelativeLayout rlNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalHeader == null) {
        break missingId;
      }

      id = R.id.rl_search_header;
      RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout. The
      // argument order mirrors the constructor's parameter order.
      return new LayoutHeaderBinding((FrameLayout) rootView, btnCastOff, btnCastOn,
          btnSearchCancel, btnSearchIn, etSearch, frameCast, headerBackIcon, headerDate,
          headerMenu, headerPreTitle, headerSearch, headerSports, headerTime, headerTitle,
          helperView, ivSearchBack, llAddView, llAddViewText, llEnd, mediaRouteButton,
          rlNormalHeader, rlSearchHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers always get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

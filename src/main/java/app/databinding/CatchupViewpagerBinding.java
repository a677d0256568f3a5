/*
 * Inflates the fragment_catchup_viewpager layout and keeps typed, final references to its
 * FrameLayout root and six views inside it, so callers do not repeat id lookups. Both inflate
 * overloads end in bind. bind resolves every required view in a fixed order and calls the
 * constructor only when all of them are found, so a returned instance always has every field set.
 * The object holds no other state and never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import androidx.viewbinding.ViewBinding;

public final class CatchupViewpagerBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind fills it by casting the view it was given, so it is
   * the layout's outermost view, not a looked-up child.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final PageHeaderView headerView;

  @androidx.annotation.NonNull
  public final LinearLayout llSearchMain;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TabLayout searchTabLayout;

  @androidx.annotation.NonNull
  public final ViewPager searchViewPager;

  @androidx.annotation.NonNull
  public final TextView textNoData;

  public CatchupViewpagerBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull PageHeaderView headerView,
      @androidx.annotation.NonNull LinearLayout llSearchMain, @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull TabLayout searchTabLayout, @androidx.annotation.NonNull ViewPager searchViewPager,
      @androidx.annotation.NonNull TextView textNoData) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llSearchMain = llSearchMain;
    this.progressBar = progressBar;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
    this.textNoData = textNoData;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CatchupViewpagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CatchupViewpagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attachment happens below, so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_catchup_viewpager, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The one-argument inflate
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CatchupViewpagerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the resource being
    // searched for. That skips the constructor and lands on the error path below.
    missingId: {
      id = R.id.header_view;
      PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_search_main;
      LinearLayout llSearchMain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_tabLayout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.search_viewPager;
      ViewPager searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a FrameLayout, and it happens
      // only after all six lookups have succeeded.
      return new CatchupViewpagerBinding((FrameLayout) rootView, headerView, llSearchMain,
          progressBar, searchTabLayout, searchViewPager, textNoData);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing no-data
    // view is reported as …:id/text_no_data instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

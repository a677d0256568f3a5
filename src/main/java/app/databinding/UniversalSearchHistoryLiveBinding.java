/*
 * Binds the activity_universal_search_history_live layout, rooted in a FrameLayout, to a
 * PageHeaderView, a TabLayout and ViewPager pair, a progress bar, a data container and a no-data
 * text. Like the other bindings, inflate builds the tree and bind finds all six children by ID,
 * building the object only when none is missing. This class sets no visibility and does not
 * connect tabLayout to viewPager, so the owning code must do both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

public final class UniversalSearchHistoryLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageHeaderView header;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * headerView, llData and textNoDataFound are stored as header, dataLayout and emptyText, while
   * progressBar, tabLayout and viewPager keep their names.
   */
  public UniversalSearchHistoryLiveBinding(@NonNull FrameLayout rootView,
      @NonNull PageHeaderView headerView, @NonNull LinearLayout llData,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull TextView textNoDataFound, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = headerView;
    this.dataLayout = llData;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.emptyText = textNoDataFound;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalSearchHistoryLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalSearchHistoryLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, and attachToParent takes effect only through the addView call that
    // follows. That is why inflate always returns the binding and never the parent.
    View root = inflater.inflate(R.layout.activity_universal_search_history_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalSearchHistoryLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Six lookups run in order from header_view to viewPager. If both progressBar and tabLayout
    // are missing, only progressBar is reported, because the block exits on the first null.
    missingId: {
      id = R.id.header_view;
      PageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new UniversalSearchHistoryLiveBinding((FrameLayout) rootView, header, dataLayout,
          progressBar, tabLayout, emptyText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a header, a progress bar, a vertical grid and a text view under a
 * FrameLayout root. The inflate overloads create the layout and delegate to bind. bind resolves
 * the four children in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentCatchupChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageHeaderView headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalGridView recyclerChannels;

  @NonNull
  public final TextView textNoData;

  public FragmentCatchupChannelBinding(@NonNull FrameLayout rootView,
      @NonNull PageHeaderView headerView, @NonNull ProgressBar progressBar,
      @NonNull VerticalGridView recyclerChannels, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.recyclerChannels = recyclerChannels;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatchupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout_ attributes, so use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatchupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind always receives the layout's own root rather
    // than the parent. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catchup_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatchupChannelBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.header_view;
      PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so whichever check breaks leaves its own ID for the
      // error. For example, with header_view found and progressBar absent, the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_channels;
      VerticalGridView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FragmentCatchupChannelBinding((FrameLayout) rootView, headerView, progressBar,
          recyclerChannels, textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

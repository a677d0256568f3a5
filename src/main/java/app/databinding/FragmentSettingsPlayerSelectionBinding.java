/*
 * Binds the player selection settings screen to typed fields: a FrameLayout root, four
 * LinearLayout rows and ten TextViews. The inflate overloads build the layout and defer to bind,
 * which resolves all fourteen children by id before constructing anything. If any one is missing,
 * no binding is created and a NullPointerException naming that id is thrown. Callers holding an
 * instance can therefore use every field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentSettingsPlayerSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTv247;

  @NonNull
  public final LinearLayout llTvCatchup;

  @NonNull
  public final LinearLayout llTvCloudtimeshift;

  @NonNull
  public final LinearLayout llTvPrimeVideo;

  @NonNull
  public final TextView psTv247;

  @NonNull
  public final TextView psTvCatchup;

  @NonNull
  public final TextView psTvCloudtimeshift;

  @NonNull
  public final TextView psTvEpg;

  @NonNull
  public final TextView psTvLiveTv;

  @NonNull
  public final TextView psTvMovie;

  @NonNull
  public final TextView psTvPrimeVideo;

  @NonNull
  public final TextView psTvSeries;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnReset;

  /**
   * Arguments are stored as given with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public FragmentSettingsPlayerSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTv247, @NonNull LinearLayout llTvCatchup,
      @NonNull LinearLayout llTvCloudtimeshift, @NonNull LinearLayout llTvPrimeVideo,
      @NonNull TextView psTv247, @NonNull TextView psTvCatchup,
      @NonNull TextView psTvCloudtimeshift, @NonNull TextView psTvEpg, @NonNull TextView psTvLiveTv,
      @NonNull TextView psTvMovie, @NonNull TextView psTvPrimeVideo, @NonNull TextView psTvSeries,
      @NonNull TextView tvBtnBack, @NonNull TextView tvBtnReset) {
    this.rootView = rootView;
    this.llTv247 = llTv247;
    this.llTvCatchup = llTvCatchup;
    this.llTvCloudtimeshift = llTvCloudtimeshift;
    this.llTvPrimeVideo = llTvPrimeVideo;
    this.psTv247 = psTv247;
    this.psTvCatchup = psTvCatchup;
    this.psTvCloudtimeshift = psTvCloudtimeshift;
    this.psTvEpg = psTvEpg;
    this.psTvLiveTv = psTvLiveTv;
    this.psTvMovie = psTvMovie;
    this.psTvPrimeVideo = psTvPrimeVideo;
    this.psTvSeries = psTvSeries;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnReset = tvBtnReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the root's
    // parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_player_selection, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater lets the method still return the binding's own
      // root; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one produced by inflate, so a
   * matching view from elsewhere can also be bound.
   */
  @NonNull
  public static FragmentSettingsPlayerSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The four LinearLayout rows are checked first and then the TextViews, so a layout missing
    // both ll_tv_247 and ps_tv_epg reports ll_tv_247.
    missingId: {
      id = R.id.ll_tv_247;
      LinearLayout llTv247 = ViewBindings.findChildViewById(rootView, id);
      if (llTv247 == null) {
        break missingId;
      }

      id = R.id.ll_tv_catchup;
      LinearLayout llTvCatchup = ViewBindings.findChildViewById(rootView, id);
      if (llTvCatchup == null) {
        break missingId;
      }

      id = R.id.ll_tv_cloudtimeshift;
      LinearLayout llTvCloudtimeshift = ViewBindings.findChildViewById(rootView, id);
      if (llTvCloudtimeshift == null) {
        break missingId;
      }

      id = R.id.ll_tv_prime_video;
      LinearLayout llTvPrimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTvPrimeVideo == null) {
        break missingId;
      }

      // This lookup uses the id ps_tv__247, with two underscores, so renaming that id in the
      // layout breaks binding even though the field reads psTv247.
      id = R.id.ps_tv__247;
      TextView psTv247 = ViewBindings.findChildViewById(rootView, id);
      if (psTv247 == null) {
        break missingId;
      }

      id = R.id.ps_tv_catchup;
      TextView psTvCatchup = ViewBindings.findChildViewById(rootView, id);
      if (psTvCatchup == null) {
        break missingId;
      }

      id = R.id.ps_tv_cloudtimeshift;
      TextView psTvCloudtimeshift = ViewBindings.findChildViewById(rootView, id);
      if (psTvCloudtimeshift == null) {
        break missingId;
      }

      id = R.id.ps_tv_epg;
      TextView psTvEpg = ViewBindings.findChildViewById(rootView, id);
      if (psTvEpg == null) {
        break missingId;
      }

      id = R.id.ps_tv_live_tv;
      TextView psTvLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (psTvLiveTv == null) {
        break missingId;
      }

      id = R.id.ps_tv_movie;
      TextView psTvMovie = ViewBindings.findChildViewById(rootView, id);
      if (psTvMovie == null) {
        break missingId;
      }

      id = R.id.ps_tv_prime_video;
      TextView psTvPrimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (psTvPrimeVideo == null) {
        break missingId;
      }

      id = R.id.ps_tv_series;
      TextView psTvSeries = ViewBindings.findChildViewById(rootView, id);
      if (psTvSeries == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSettingsPlayerSelectionBinding((FrameLayout) rootView, llTv247,
          llTvCatchup, llTvCloudtimeshift, llTvPrimeVideo, psTv247, psTvCatchup, psTvCloudtimeshift,
          psTvEpg, psTvLiveTv, psTvMovie, psTvPrimeVideo, psTvSeries, tvBtnBack, tvBtnReset);
    }
    // id still holds the lookup that failed, since each assignment comes before its lookup;
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 24 id-carrying views of the fragment_settings_general layout: the
 * p2p-named texts and image, the auto and manual option rows, the background list and several
 * labels. inflate builds the tree and passes it to bind. bind resolves every id in one fixed order
 * and constructs the binding only once all are found, so a caller never holds a partly filled
 * binding. Any missing view ends the process with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingsGeneralBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView downloadp2p;

  @NonNull
  public final TextView httpTextView;

  @NonNull
  public final ImageView ivP2pradio;

  @NonNull
  public final LinearLayout llAutoChange;

  @NonNull
  public final LinearLayout llAutoStart;

  @NonNull
  public final LinearLayout llAutoUpdateEpg;

  @NonNull
  public final LinearLayout llAutoUpdateMovie;

  @NonNull
  public final LinearLayout llAutoUpdateShows;

  @NonNull
  public final LinearLayout llAutoUpdatechannel;

  @NonNull
  public final LinearLayout llAutoUpdatechannel247;

  @NonNull
  public final LinearLayout llManualChange;

  @NonNull
  public final LinearLayout llP2p;

  @NonNull
  public final LinearLayout llP2pStatics;

  @NonNull
  public final LinearLayout llP2pstate;

  @NonNull
  public final LinearLayout llP2pstate1;

  @NonNull
  public final LinearLayout llP2pstate2;

  /**
   * Typed as a RecyclerView, so it shows nothing until the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerBackground;

  @NonNull
  public final TextView sfManualText;

  @NonNull
  public final TextView sfText;

  /**
   * textView, textView2 and textView3 keep the layout's generic ids as their names, and bind fills
   * them in that numbered order.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtp2pinfotext;

  @NonNull
  public final TextView uploadp2p;

  /**
   * This constructor takes twenty-five positional arguments, many of the same type. Swapping two
   * LinearLayouts or TextViews still compiles but ties the wrong view to a field, so the order
   * here, in the assignments and in bind's call must stay aligned.
   */
  public SettingsGeneralBinding(@NonNull FrameLayout rootView, @NonNull TextView downloadp2p,
      @NonNull TextView httpTextView, @NonNull ImageView ivP2pradio,
      @NonNull LinearLayout llAutoChange, @NonNull LinearLayout llAutoStart,
      @NonNull LinearLayout llAutoUpdateEpg, @NonNull LinearLayout llAutoUpdateMovie,
      @NonNull LinearLayout llAutoUpdateShows, @NonNull LinearLayout llAutoUpdatechannel,
      @NonNull LinearLayout llAutoUpdatechannel247, @NonNull LinearLayout llManualChange,
      @NonNull LinearLayout llP2p, @NonNull LinearLayout llP2pStatics,
      @NonNull LinearLayout llP2pstate, @NonNull LinearLayout llP2pstate1,
      @NonNull LinearLayout llP2pstate2, @NonNull RecyclerView recyclerBackground,
      @NonNull TextView sfManualText, @NonNull TextView sfText, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView txtp2pinfotext, @NonNull TextView uploadp2p) {
    this.rootView = rootView;
    this.downloadp2p = downloadp2p;
    this.httpTextView = httpTextView;
    this.ivP2pradio = ivP2pradio;
    this.llAutoChange = llAutoChange;
    this.llAutoStart = llAutoStart;
    this.llAutoUpdateEpg = llAutoUpdateEpg;
    this.llAutoUpdateMovie = llAutoUpdateMovie;
    this.llAutoUpdateShows = llAutoUpdateShows;
    this.llAutoUpdatechannel = llAutoUpdatechannel;
    this.llAutoUpdatechannel247 = llAutoUpdatechannel247;
    this.llManualChange = llManualChange;
    this.llP2p = llP2p;
    this.llP2pStatics = llP2pStatics;
    this.llP2pstate = llP2pstate;
    this.llP2pstate1 = llP2pstate1;
    this.llP2pstate2 = llP2pstate2;
    this.recyclerBackground = recyclerBackground;
    this.sfManualText = sfManualText;
    this.sfText = sfText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtp2pinfotext = txtp2pinfotext;
    this.uploadp2p = uploadp2p;
  }

  /**
   * Returns the root as FrameLayout rather than View, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGeneralBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the id of
    // the lookup that failed.
    int id;
    // Lookups run in this fixed order, and each break leaves the block at once. If several views
    // are missing, only the first in this order is reported: with ll_p2p and uploadp2p both
    // absent, the message names ll_p2p and the later lookups never run.
    missingId: {
      id = R.id.downloadp2p;
      TextView downloadP2p = ViewBindings.findChildViewById(rootView, id);
      if (downloadP2p == null) {
        break missingId;
      }

      id = R.id.httpTextView;
      TextView httpTextView = ViewBindings.findChildViewById(rootView, id);
      if (httpTextView == null) {
        break missingId;
      }

      id = R.id.iv_p2pradio;
      // Local names here and below differ from the fields (p2pRadio becomes ivP2pradio,
      // autoChangeLayout becomes llAutoChange). The constructor call maps them by position, not by
      // name.
      ImageView p2pRadio = ViewBindings.findChildViewById(rootView, id);
      if (p2pRadio == null) {
        break missingId;
      }

      id = R.id.ll_auto_change;
      LinearLayout autoChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoChangeLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_start;
      LinearLayout autoStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoStartLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_epg;
      LinearLayout autoUpdateEpgLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateEpgLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_movie;
      LinearLayout autoUpdateMovieLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateMovieLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_shows;
      LinearLayout autoUpdateShowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateShowsLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel;
      LinearLayout autoUpdateChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateChannelLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel247;
      LinearLayout autoUpdateChannel247Layout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateChannel247Layout == null) {
        break missingId;
      }

      id = R.id.ll_manual_change;
      LinearLayout manualChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualChangeLayout == null) {
        break missingId;
      }

      id = R.id.ll_p2p;
      LinearLayout p2pLayout = ViewBindings.findChildViewById(rootView, id);
      if (p2pLayout == null) {
        break missingId;
      }

      id = R.id.ll_p2p_statics;
      LinearLayout p2pStaticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (p2pStaticsLayout == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate;
      LinearLayout p2pStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (p2pStateLayout == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate1;
      LinearLayout p2pState1Layout = ViewBindings.findChildViewById(rootView, id);
      if (p2pState1Layout == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate2;
      LinearLayout p2pState2Layout = ViewBindings.findChildViewById(rootView, id);
      if (p2pState2Layout == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id. If that view is not a
      // RecyclerView, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.recycler_background;
      RecyclerView backgroundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecycler == null) {
        break missingId;
      }

      id = R.id.sf_manual_text;
      TextView sfManualText = ViewBindings.findChildViewById(rootView, id);
      if (sfManualText == null) {
        break missingId;
      }

      id = R.id.sf_text;
      TextView sfText = ViewBindings.findChildViewById(rootView, id);
      if (sfText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondary == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textViewTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTertiary == null) {
        break missingId;
      }

      id = R.id.txtp2pinfotext;
      TextView txtP2pInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtP2pInfoText == null) {
        break missingId;
      }

      id = R.id.uploadp2p;
      TextView uploadP2p = ViewBindings.findChildViewById(rootView, id);
      if (uploadP2p == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast requires the layout's root element to
      // be a FrameLayout and throws ClassCastException otherwise.
      return new SettingsGeneralBinding((FrameLayout) rootView, downloadP2p, httpTextView,
          p2pRadio, autoChangeLayout, autoStartLayout, autoUpdateEpgLayout, autoUpdateMovieLayout,
          autoUpdateShowsLayout, autoUpdateChannelLayout, autoUpdateChannel247Layout,
          manualChangeLayout, p2pLayout, p2pStaticsLayout, p2pStateLayout, p2pState1Layout,
          p2pState2Layout, backgroundRecycler, sfManualText, sfText, textViewPrimary,
          textViewSecondary, textViewTertiary, txtP2pInfoText, uploadP2p);
    }
    // id is still the failed lookup's id, and getResourceName turns it into the full resource
    // name, for example one ending in ll_auto_start if that row was absent. The
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned binding always wraps the layout
    // root. attachToParent then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shortcut with no parent: the root is inflated detached, so the caller must add getRoot() to a
   * hierarchy itself. Layout parameters on the root element are not resolved against any parent.
   */
  @NonNull
  public static SettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}

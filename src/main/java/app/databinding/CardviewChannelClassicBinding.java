/*
 * Binds the classic channel card layout. inflate creates the LinearLayout root and optionally adds
 * it to a parent, then bind looks up each required child by id and fails at once if any is
 * missing. The resulting object holds final references to the logo, the status icons, the EPG
 * progress bar and detail block, and the name, programme and number texts, so callers search for
 * each view only once. The root also serves as llLiveChannelItem, so that field and rootView
 * always hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewChannelClassicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView imgArchive;

  @NonNull
  public final ImageView imgCatchUp;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgRecording;

  /**
   * Same object as rootView: bind never searches for it, because the root view itself plays this
   * role.
   */
  @NonNull
  public final LinearLayout llLiveChannelItem;

  @NonNull
  public final ProgressBar progressBarEpg;

  @NonNull
  public final RelativeLayout relativeEpgDetail;

  @NonNull
  public final TextView textChannelName;

  @NonNull
  public final TextView textCurrentEpgProgramme;

  @NonNull
  public final TextView textNum;

  public CardviewChannelClassicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelLogo, @NonNull ImageView imgArchive,
      @NonNull ImageView imgCatchUp, @NonNull ImageView imgFavourite, @NonNull ImageView imgLock,
      @NonNull ImageView imgRecording, @NonNull LinearLayout llLiveChannelItem,
      @NonNull ProgressBar progressBarEpg, @NonNull RelativeLayout relativeEpgDetail,
      @NonNull TextView textChannelName, @NonNull TextView textCurrentEpgProgramme,
      @NonNull TextView textNum) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.imgArchive = imgArchive;
    this.imgCatchUp = imgCatchUp;
    this.imgFavourite = imgFavourite;
    this.imgLock = imgLock;
    this.imgRecording = imgRecording;
    this.llLiveChannelItem = llLiveChannelItem;
    this.progressBarEpg = progressBarEpg;
    this.relativeEpgDetail = relativeEpgDetail;
    this.textChannelName = textChannelName;
    this.textCurrentEpgProgramme = textCurrentEpgProgramme;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChannelClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChannelClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attachment happens only through that call, never during inflation.
    View root = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChannelClassicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup that returns null breaks out with id still set to that view, so the code after
    // the block reports the first missing id in lookup order. A complete set of views returns from
    // inside the block and never reaches the throw. For example, if img_lock is absent, id equals
    // R.id.img_lock and the message names that resource.
    missingId: {
      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.img_archive;
      ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchive == null) {
        break missingId;
      }

      id = R.id.img_catch_up;
      ImageView imgCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCatchUp == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_recording;
      ImageView imgRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgRecording == null) {
        break missingId;
      }

      // There is no lookup here: the root is itself the live channel item, so it is cast rather
      // than found, and id keeps its previous value.
      LinearLayout llLiveChannelItem = (LinearLayout) rootView;

      id = R.id.progressBar_epg;
      ProgressBar progressBarEpg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpg == null) {
        break missingId;
      }

      id = R.id.relative_epg_detail;
      RelativeLayout relativeEpgDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeEpgDetail == null) {
        break missingId;
      }

      id = R.id.text_channel_name;
      TextView textChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelName == null) {
        break missingId;
      }

      id = R.id.text_current_epg_programme;
      TextView textCurrentEpgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentEpgProgramme == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all eleven searched children exist. Casting the root to LinearLayout
      // throws ClassCastException if the layout root is some other type.
      return new CardviewChannelClassicBinding((LinearLayout) rootView, channelLogo, imgArchive,
          imgCatchUp, imgFavourite, imgLock, imgRecording, llLiveChannelItem, progressBarEpg,
          relativeEpgDetail, textChannelName, textCurrentEpgProgramme, textNum);
    }
    // getResourceName turns the stored int id into its full resource name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

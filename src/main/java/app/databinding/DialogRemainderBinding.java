/*
 * Binds the dialog_remainder layout to typed references for three card views, fifteen text views,
 * a progress bar, an image view, two linear layouts and a relative layout. bind looks up these
 * twenty-three children in a fixed order and throws on the first one absent, so a constructed
 * binding always holds every view. Both inflate overloads lead into bind, and the constructor then
 * stores each reference once in a final field. The root FrameLayout is exposed twice, as root and
 * as layoutRootDialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogRemainderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView cvDismiss;

  @NonNull
  public final CardView cvOpenshow;

  @NonNull
  public final CardView cvRecordnow;

  /**
   * Always the same object as root, because bind casts the root view for both. It is not a
   * separate child, so no lookup or missing-view check covers it.
   */
  @NonNull
  public final FrameLayout layoutRootDialog;

  /**
   * Fifteen of the bound views are TextViews and nothing in their types tells one from another.
   * Each field is tied to its view only by the ID used for it in bind.
   */
  @NonNull
  public final TextView liveClassicChannelName;

  @NonNull
  public final TextView liveClassicCurrentEpgDescription;

  @NonNull
  public final TextView liveClassicCurrentEpgName;

  @NonNull
  public final TextView liveClassicCurrentEpgTime;

  @NonNull
  public final ProgressBar liveClassicEpgProgress;

  @NonNull
  public final TextView liveClassicNextEpgName;

  @NonNull
  public final TextView liveClassicNextEpgTime;

  @NonNull
  public final TextView liveClassicNoEpg;

  @NonNull
  public final TextView liveClassicSecNextEpgName;

  @NonNull
  public final TextView liveClassicSecNextEpgTime;

  @NonNull
  public final ImageView liveFullChannelLogo;

  @NonNull
  public final TextView liveFullChannelNo;

  @NonNull
  public final TextView liveRemainingProgrammeTime;

  @NonNull
  public final LinearLayout llEpgDetails;

  @NonNull
  public final LinearLayout llFullChannelInfo;

  @NonNull
  public final RelativeLayout rlChannelDetail;

  @NonNull
  public final TextView txtBtncancle;

  @NonNull
  public final TextView txtBtnrecordnow;

  @NonNull
  public final TextView txtBtnshownow;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assignment is purely by position, and many parameters share the TextView type. Swapping two of
   * them in a call still compiles and stores views under the wrong fields.
   */
  public DialogRemainderBinding(@NonNull FrameLayout rootView, @NonNull CardView cvDismiss,
      @NonNull CardView cvOpenshow, @NonNull CardView cvRecordnow,
      @NonNull FrameLayout layoutrootDailog, @NonNull TextView liveClassicChannelName,
      @NonNull TextView liveClassicCurrentEpgDescription,
      @NonNull TextView liveClassicCurrentEpgName, @NonNull TextView liveClassicCurrentEpgTime,
      @NonNull ProgressBar liveClassicEpgProgress, @NonNull TextView liveClassicNextEpgName,
      @NonNull TextView liveClassicNextEpgTime, @NonNull TextView liveClassicNoEpg,
      @NonNull TextView liveClassicSecNextEpgName, @NonNull TextView liveClassicSecNextEpgTime,
      @NonNull ImageView liveFullChannelLogo, @NonNull TextView liveFullChannelNo,
      @NonNull TextView liveRemainingProgrammeTime, @NonNull LinearLayout llEpgDetails,
      @NonNull LinearLayout llFullChannelInfo, @NonNull RelativeLayout rlChannelDetail,
      @NonNull TextView txtBtncancle, @NonNull TextView txtBtnrecordnow,
      @NonNull TextView txtBtnshownow, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.cvDismiss = cvDismiss;
    this.cvOpenshow = cvOpenshow;
    this.cvRecordnow = cvRecordnow;
    // The parameter name differs from the field it fills; callers only see the field name.
    this.layoutRootDialog = layoutrootDailog;
    this.liveClassicChannelName = liveClassicChannelName;
    this.liveClassicCurrentEpgDescription = liveClassicCurrentEpgDescription;
    this.liveClassicCurrentEpgName = liveClassicCurrentEpgName;
    this.liveClassicCurrentEpgTime = liveClassicCurrentEpgTime;
    this.liveClassicEpgProgress = liveClassicEpgProgress;
    this.liveClassicNextEpgName = liveClassicNextEpgName;
    this.liveClassicNextEpgTime = liveClassicNextEpgTime;
    this.liveClassicNoEpg = liveClassicNoEpg;
    this.liveClassicSecNextEpgName = liveClassicSecNextEpgName;
    this.liveClassicSecNextEpgTime = liveClassicSecNextEpgTime;
    this.liveFullChannelLogo = liveFullChannelLogo;
    this.liveFullChannelNo = liveFullChannelNo;
    this.liveRemainingProgrammeTime = liveRemainingProgrammeTime;
    this.llEpgDetails = llEpgDetails;
    this.llFullChannelInfo = llFullChannelInfo;
    this.rlChannelDetail = rlChannelDetail;
    this.txtBtncancle = txtBtncancle;
    this.txtBtnrecordnow = txtBtnrecordnow;
    this.txtBtnshownow = txtBtnshownow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The parent, if given, only
    // supplies layout parameters, and addView attaches the root afterwards, so bind always runs on
    // the root returned here.
    View root = inflater.inflate(R.layout.dialog_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemainderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a null result breaks out of this block, id
    // still holds the ID that failed. For example, if all three card views and the channel name
    // are found but live_classic_current_epg_description is not, the message names that ID and no
    // later lookups run.
    missingId: {
      // findChildViewById searches beneath rootView and not rootView itself. That is why the
      // dialog's root layout is taken by a cast below instead of being looked up like these
      // children.
      id = R.id.cv_dismiss;
      CardView cvDismiss = ViewBindings.findChildViewById(rootView, R.id.cv_dismiss);
      if (cvDismiss == null) {
        break missingId;
      }

      id = R.id.cv_openshow;
      CardView cvOpenshow = ViewBindings.findChildViewById(rootView, R.id.cv_openshow);
      if (cvOpenshow == null) {
        break missingId;
      }

      id = R.id.cv_recordnow;
      CardView cvRecordnow = ViewBindings.findChildViewById(rootView, R.id.cv_recordnow);
      if (cvRecordnow == null) {
        break missingId;
      }

      // The root view itself is also bound as the dialog's root layout
      FrameLayout layoutrootDailog = (FrameLayout) rootView;

      // The root cast above runs only after the card views are found. A root that is not a
      // FrameLayout ends bind there with a ClassCastException rather than the missing-view
      // exception.
      id = R.id.live_classic_channel_name;
      TextView liveClassicChannelName = ViewBindings.findChildViewById(rootView, R.id.live_classic_channel_name);
      if (liveClassicChannelName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_description;
      TextView liveClassicCurrentEpgDescription = ViewBindings.findChildViewById(rootView, R.id.live_classic_current_epg_description);
      if (liveClassicCurrentEpgDescription == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_name;
      TextView liveClassicCurrentEpgName = ViewBindings.findChildViewById(rootView, R.id.live_classic_current_epg_name);
      if (liveClassicCurrentEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_current_epg_time;
      TextView liveClassicCurrentEpgTime = ViewBindings.findChildViewById(rootView, R.id.live_classic_current_epg_time);
      if (liveClassicCurrentEpgTime == null) {
        break missingId;
      }

      // The generic lookup takes its type from the assigned variable. A view with this ID that is
      // not a ProgressBar fails with a ClassCastException here and never reaches the null check.
      id = R.id.live_classic_epg_progress;
      ProgressBar liveClassicEpgProgress = ViewBindings.findChildViewById(rootView, R.id.live_classic_epg_progress);
      if (liveClassicEpgProgress == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_name;
      TextView liveClassicNextEpgName = ViewBindings.findChildViewById(rootView, R.id.live_classic_next_epg_name);
      if (liveClassicNextEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_next_epg_time;
      TextView liveClassicNextEpgTime = ViewBindings.findChildViewById(rootView, R.id.live_classic_next_epg_time);
      if (liveClassicNextEpgTime == null) {
        break missingId;
      }

      id = R.id.live_classic_no_epg;
      TextView liveClassicNoEpg = ViewBindings.findChildViewById(rootView, R.id.live_classic_no_epg);
      if (liveClassicNoEpg == null) {
        break missingId;
      }

      id = R.id.live_classic_sec_next_epg_name;
      TextView liveClassicSecNextEpgName = ViewBindings.findChildViewById(rootView, R.id.live_classic_sec_next_epg_name);
      if (liveClassicSecNextEpgName == null) {
        break missingId;
      }

      id = R.id.live_classic_sec_next_epg_time;
      TextView liveClassicSecNextEpgTime = ViewBindings.findChildViewById(rootView, R.id.live_classic_sec_next_epg_time);
      if (liveClassicSecNextEpgTime == null) {
        break missingId;
      }

      // The same type rule holds here: this ID must resolve to an ImageView or a subclass of it.
      id = R.id.live_full_channel_logo;
      ImageView liveFullChannelLogo = ViewBindings.findChildViewById(rootView, R.id.live_full_channel_logo);
      if (liveFullChannelLogo == null) {
        break missingId;
      }

      id = R.id.live_full_channel_no;
      TextView liveFullChannelNo = ViewBindings.findChildViewById(rootView, R.id.live_full_channel_no);
      if (liveFullChannelNo == null) {
        break missingId;
      }

      id = R.id.live_remaining_programme_time;
      TextView liveRemainingProgrammeTime = ViewBindings.findChildViewById(rootView, R.id.live_remaining_programme_time);
      if (liveRemainingProgrammeTime == null) {
        break missingId;
      }

      // The container layouts are required just like the leaf views, so removing one of them from
      // the layout makes every bind throw.
      id = R.id.ll_epg_details;
      LinearLayout llEpgDetails = ViewBindings.findChildViewById(rootView, R.id.ll_epg_details);
      if (llEpgDetails == null) {
        break missingId;
      }

      id = R.id.ll_full_channel_info;
      LinearLayout llFullChannelInfo = ViewBindings.findChildViewById(rootView, R.id.ll_full_channel_info);
      if (llFullChannelInfo == null) {
        break missingId;
      }

      id = R.id.rl_channel_detail;
      RelativeLayout rlChannelDetail = ViewBindings.findChildViewById(rootView, R.id.rl_channel_detail);
      if (rlChannelDetail == null) {
        break missingId;
      }

      // These four are checked last, so a missing txtTitle is only reported when every earlier
      // view exists.
      id = R.id.txtBtncancle;
      TextView txtBtncancle = ViewBindings.findChildViewById(rootView, R.id.txtBtncancle);
      if (txtBtncancle == null) {
        break missingId;
      }

      id = R.id.txtBtnrecordnow;
      TextView txtBtnrecordnow = ViewBindings.findChildViewById(rootView, R.id.txtBtnrecordnow);
      if (txtBtnrecordnow == null) {
        break missingId;
      }

      id = R.id.txtBtnshownow;
      TextView txtBtnshownow = ViewBindings.findChildViewById(rootView, R.id.txtBtnshownow);
      if (txtBtnshownow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The argument order here must
      // match the constructor's parameter order exactly.
      return new DialogRemainderBinding((FrameLayout) rootView, cvDismiss, cvOpenshow, cvRecordnow,
          layoutrootDailog, liveClassicChannelName, liveClassicCurrentEpgDescription,
          liveClassicCurrentEpgName, liveClassicCurrentEpgTime, liveClassicEpgProgress,
          liveClassicNextEpgName, liveClassicNextEpgTime, liveClassicNoEpg,
          liveClassicSecNextEpgName, liveClassicSecNextEpgTime, liveFullChannelLogo,
          liveFullChannelNo, liveRemainingProgrammeTime, llEpgDetails, llFullChannelInfo,
          rlChannelDetail, txtBtncancle, txtBtnrecordnow, txtBtnshownow, txtTitle);
    }
    // getResourceName returns the package-qualified name of the failing ID in the package:id/name
    // form, so the message points to the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

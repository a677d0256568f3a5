/*
 * Holds direct, typed references to every required view of the activity_splash layout, so callers
 * avoid repeated ID lookups. Instances come from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view inflated elsewhere. bind resolves each ID under the root in
 * a fixed order and calls the constructor only once all are found. A missing view aborts with a
 * NullPointerException naming that ID, so every binding that exists has all fields set. The fields
 * are final, so a binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.FullScreenVideoView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object bind received, cast to FrameLayout; getRoot
   * returns it to satisfy ViewBinding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appBg;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appSplash;

  @NonNull
  public final ImageView imgLogoExtra;

  @NonNull
  public final LinearLayout linearNoInternet;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlExtraScreen;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final SplashSubBtnTextView textAppList;

  @NonNull
  public final TextView textChangeWifi;

  @NonNull
  public final SplashSubBtnTextView textContactus;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textErrorExtra;

  @NonNull
  public final SplashSubBtnTextView textNetworkSetting;

  @NonNull
  public final SplashSubBtnTextView textRemotesupport;

  @NonNull
  public final TextView textRetry;

  @NonNull
  public final SplashSubBtnTextView textRetryLogin;

  @NonNull
  public final SplashSubBtnTextView textSystemSetting;

  @NonNull
  public final SplashSubBtnTextView textVpnConnect;

  @NonNull
  public final TextView txtTickertitle;

  @NonNull
  public final MarqueeView txttickertext;

  /**
   * Each local in bind is typed to match its field, so if the layout declared a different view
   * class for an ID, the assignment would fail with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null, so a direct caller must supply all twenty-four views itself.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView appBg,
      @NonNull ImageView appLogo, @NonNull ImageView appSplash, @NonNull ImageView imgLogoExtra,
      @NonNull LinearLayout linearNoInternet, @NonNull LinearLayout llTickerinfo,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlExtraScreen,
      @NonNull RelativeLayout rlTickerinfo, @NonNull SplashSubBtnTextView textAppList,
      @NonNull TextView textChangeWifi, @NonNull SplashSubBtnTextView textContactus,
      @NonNull TextView textError, @NonNull TextView textErrorExtra,
      @NonNull SplashSubBtnTextView textNetworkSetting,
      @NonNull SplashSubBtnTextView textRemotesupport, @NonNull TextView textRetry,
      @NonNull SplashSubBtnTextView textRetryLogin, @NonNull SplashSubBtnTextView textSystemSetting,
      @NonNull SplashSubBtnTextView textVpnConnect, @NonNull TextView txtTickertitle,
      @NonNull MarqueeView txttickertext, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.appBg = appBg;
    this.appLogo = appLogo;
    this.appSplash = appSplash;
    this.imgLogoExtra = imgLogoExtra;
    this.linearNoInternet = linearNoInternet;
    this.llTickerinfo = llTickerinfo;
    this.progressBar = progressBar;
    this.rlExtraScreen = rlExtraScreen;
    this.rlTickerinfo = rlTickerinfo;
    this.textAppList = textAppList;
    this.textChangeWifi = textChangeWifi;
    this.textContactus = textContactus;
    this.textError = textError;
    this.textErrorExtra = textErrorExtra;
    this.textNetworkSetting = textNetworkSetting;
    this.textRemotesupport = textRemotesupport;
    this.textRetry = textRetry;
    this.textRetryLogin = textRetryLogin;
    this.textSystemSetting = textSystemSetting;
    this.textVpnConnect = textVpnConnect;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, no container supplies layout params, so the caller must
    // add the root or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build layout params for
    // parent without attaching. Attaching explicitly below keeps the returned view the layout
    // root; attaching here would return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed, which
    // the code after the block turns into a message.
    missingId: {
      // Lookups run in this fixed order, and only the first missing ID is reported: if both
      // app_logo and videoView are absent, the break at app_logo fires and videoView is never
      // searched for.
      id = R.id.app_bg;
      ImageView appBg = ViewBindings.findChildViewById(rootView, id);
      if (appBg == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_splash;
      ImageView appSplash = ViewBindings.findChildViewById(rootView, id);
      if (appSplash == null) {
        break missingId;
      }

      id = R.id.img_logo_extra;
      ImageView imgLogoExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoExtra == null) {
        break missingId;
      }

      id = R.id.linear_no_internet;
      LinearLayout linearNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearNoInternet == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout llTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (llTickerinfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_extra_screen;
      RelativeLayout rlExtraScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraScreen == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo == null) {
        break missingId;
      }

      id = R.id.text_app_list;
      SplashSubBtnTextView textAppList = ViewBindings.findChildViewById(rootView, id);
      if (textAppList == null) {
        break missingId;
      }

      id = R.id.text_change_wifi;
      TextView textChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (textChangeWifi == null) {
        break missingId;
      }

      id = R.id.text_contactus;
      SplashSubBtnTextView textContactus = ViewBindings.findChildViewById(rootView, id);
      if (textContactus == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_error_extra;
      TextView textErrorExtra = ViewBindings.findChildViewById(rootView, id);
      if (textErrorExtra == null) {
        break missingId;
      }

      id = R.id.text_network_setting;
      SplashSubBtnTextView textNetworkSetting = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkSetting == null) {
        break missingId;
      }

      id = R.id.text_remotesupport;
      SplashSubBtnTextView textRemotesupport = ViewBindings.findChildViewById(rootView, id);
      if (textRemotesupport == null) {
        break missingId;
      }

      id = R.id.text_retry;
      TextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      id = R.id.text_retry_login;
      SplashSubBtnTextView textRetryLogin = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLogin == null) {
        break missingId;
      }

      id = R.id.text_system_setting;
      SplashSubBtnTextView textSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSystemSetting == null) {
        break missingId;
      }

      id = R.id.text_vpn_connect;
      SplashSubBtnTextView textVpnConnect = ViewBindings.findChildViewById(rootView, id);
      if (textVpnConnect == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views; since the block returns here,
      // the code after it runs only after a break.
      return new ActivitySplashBinding((FrameLayout) rootView, appBg, appLogo, appSplash,
          imgLogoExtra, linearNoInternet, llTickerinfo, progressBar, rlExtraScreen, rlTickerinfo,
          textAppList, textChangeWifi, textContactus, textError, textErrorExtra, textNetworkSetting,
          textRemotesupport, textRetry, textRetryLogin, textSystemSetting, textVpnConnect,
          txtTickertitle, txttickertext, videoView);
    }
    // getResourceName gives the package:type/name form of the ID, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

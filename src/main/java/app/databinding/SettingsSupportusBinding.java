/*
 * Wraps the support-screen layout so callers get typed references to its five contact rows and two
 * button texts. Either inflate overload builds the view tree and hands it to bind. Bind resolves
 * every child once, then either returns a filled instance or throws naming the first missing id;
 * nothing is looked up again afterwards.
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

public final class SettingsSupportusBinding implements ViewBinding {
  /**
   * Bind casts the view it is given to FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final LinearLayout llSkype;

  @NonNull
  public final LinearLayout llTelegram;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnReset;

  public SettingsSupportusBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMail,
      @NonNull LinearLayout llSkype, @NonNull LinearLayout llTelegram,
      @NonNull LinearLayout llWeb, @NonNull LinearLayout llWhatsapp, @NonNull TextView tvBtnBack,
      @NonNull TextView tvBtnReset) {
    this.rootView = rootView;
    this.llMail = llMail;
    this.llSkype = llSkype;
    this.llTelegram = llTelegram;
    this.llWeb = llWeb;
    this.llWhatsapp = llWhatsapp;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnReset = tvBtnReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSupportusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so inflate returns the layout's own root rather than the parent,
    // which bind needs for its cast; the parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_settings_supportus, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSupportusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSupportusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the earliest
    // one, ll_mail before ll_skype and so on.
    missingId: {
      id = R.id.ll_mail;
      LinearLayout llMail = ViewBindings.findChildViewById(rootView, id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.ll_skype;
      LinearLayout llSkype = ViewBindings.findChildViewById(rootView, id);
      if (llSkype == null) {
        break missingId;
      }

      id = R.id.ll_telegram;
      LinearLayout llTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llTelegram == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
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

      return new SettingsSupportusBinding((FrameLayout) rootView, llMail, llSkype, llTelegram,
          llWeb, llWhatsapp, tvBtnBack, tvBtnReset);
    }
    // The numeric id is turned into its resource name so that, for example, a missing tv_btn_reset
    // is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

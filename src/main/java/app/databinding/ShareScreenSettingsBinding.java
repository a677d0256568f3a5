/*
 * Gives typed access to the share-screen settings layout: a FrameLayout root with an update row,
 * version, message and notes text, and two text buttons. inflate builds
 * fragment_settings_share_screen and passes the root to bind. bind looks up the six children in
 * field order and returns a binding only when all are present; otherwise it throws naming the
 * first id it could not find. The fields are final and set once by the constructor.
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

public final class ShareScreenSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView textCurrentVersion;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnShareScreen;

  @NonNull
  public final TextView tvNotes;

  public ShareScreenSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llUpdate, @NonNull TextView textCurrentVersion,
      @NonNull TextView textMsg, @NonNull TextView tvBtnBack, @NonNull TextView tvBtnShareScreen,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.llUpdate = llUpdate;
    this.textCurrentVersion = textCurrentVersion;
    this.textMsg = textMsg;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnShareScreen = tvBtnShareScreen;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches; the parent gives layout params only, and attachToParent true needs
    // a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_settings_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareScreenSettingsBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, so the error names the missing one
    int id;
    // A break at any step jumps past the return and later lookups are not tried, so if both
    // text_msg and tv_notes are missing, only text_msg is reported.
    missingId: {
      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.text_current_version;
      TextView textCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentVersion == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_share_screen;
      TextView tvBtnShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShareScreen == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a FrameLayout.
      return new ShareScreenSettingsBinding((FrameLayout) rootView, llUpdate, textCurrentVersion,
          textMsg, tvBtnBack, tvBtnShareScreen, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing back button
    // gives a message ending in id/tv_btn_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

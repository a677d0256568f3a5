/*
 * Binds the privacy consent settings layout. inflate builds the tree from its layout resource, and
 * bind fetches the consent switch, the consent text view, the sub-profile container and the
 * message text by id, then passes them with the ConstraintLayout root to the constructor. All of
 * the holder's fields point into that one tree. A missing view stops binding with an exception
 * that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingPrivacyConsentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial btnSwitchUserConsent;

  @NonNull
  public final TextView btnUserConsent;

  @NonNull
  public final LinearLayoutCompat llSubprofile;

  @NonNull
  public final TextView txtUserConsentMsg;

  public FragmentSettingPrivacyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitchUserConsent, @NonNull TextView btnUserConsent,
      @NonNull LinearLayoutCompat llSubprofile, @NonNull TextView txtUserConsentMsg) {
    this.rootView = rootView;
    this.btnSwitchUserConsent = btnSwitchUserConsent;
    this.btnUserConsent = btnUserConsent;
    this.llSubprofile = llSubprofile;
    this.txtUserConsentMsg = txtUserConsentMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout attributes resolve against the container while bind
    // still receives the layout's own root; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_setting_privacy_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrivacyConsentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before every lookup, so after a break it holds the missing view's id. If only
    // txtUserConsentMsg is absent, three lookups succeed and the fourth breaks with id equal to
    // R.id.txtUserConsentMsg.
    missingId: {
      id = R.id.btnSwitchUserConsent;
      SwitchMaterial btnSwitchUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUserConsent == null) {
        break missingId;
      }

      id = R.id.btnUserConsent;
      TextView btnUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnUserConsent == null) {
        break missingId;
      }

      id = R.id.ll_subprofile;
      LinearLayoutCompat llSubprofile = ViewBindings.findChildViewById(rootView, id);
      if (llSubprofile == null) {
        break missingId;
      }

      id = R.id.txtUserConsentMsg;
      TextView txtUserConsentMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtUserConsentMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSettingPrivacyConsentBinding((ConstraintLayout) rootView,
          btnSwitchUserConsent, btnUserConsent, llSubprofile, txtUserConsentMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

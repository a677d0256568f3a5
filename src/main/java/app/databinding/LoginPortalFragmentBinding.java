/*
 * Binds the login portal layout to typed references. inflate builds the view tree from the layout
 * resource, and bind looks up each of fourteen required child views by id and passes them, with
 * the root, to the constructor. Either entry point returns one immutable holder whose public
 * fields point into the same view tree, so callers read and change those views directly. The
 * lookup order in bind only decides which missing id is reported first. Any absent view aborts the
 * whole binding with an exception instead of producing a partly filled holder.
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

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginPortalFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to this type, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnRefreshDns;

  @NonNull
  public final TextView btnXstreamLogin;

  @NonNull
  public final TextView btnXstreamShowPlaylist;

  @NonNull
  public final TextInputEditText etXstreamName;

  @NonNull
  public final TextInputEditText etXstreamPassword;

  @NonNull
  public final TextInputEditText etXstreamUrl;

  @NonNull
  public final TextInputEditText etXstreamUsername;

  @NonNull
  public final LinearLayout llDefaultProfileSelection;

  @NonNull
  public final LinearLayout llTopScroll;

  @NonNull
  public final ProgressBar progressXstream;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  /**
   * Only stores references and does no lookup or checks, so any caller other than bind must supply
   * views that belong to the same tree.
   */
  public LoginPortalFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRefreshDns, @NonNull TextView btnXstreamLogin,
      @NonNull TextView btnXstreamShowPlaylist, @NonNull TextInputEditText etXstreamName,
      @NonNull TextInputEditText etXstreamPassword, @NonNull TextInputEditText etXstreamUrl,
      @NonNull TextInputEditText etXstreamUsername,
      @NonNull LinearLayout llDefaultProfileSelection, @NonNull LinearLayout llTopScroll,
      @NonNull ProgressBar progressXstream, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
    this.rootView = rootView;
    this.btnRefreshDns = btnRefreshDns;
    this.btnXstreamLogin = btnXstreamLogin;
    this.btnXstreamShowPlaylist = btnXstreamShowPlaylist;
    this.etXstreamName = etXstreamName;
    this.etXstreamPassword = etXstreamPassword;
    this.etXstreamUrl = etXstreamUrl;
    this.etXstreamUsername = etXstreamUsername;
    this.llDefaultProfileSelection = llDefaultProfileSelection;
    this.llTopScroll = llTopScroll;
    this.progressXstream = progressXstream;
    this.sfLinear = sfLinear;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  /**
   * Returns the same root held in rootView, which satisfies ViewBinding so generic code can attach
   * or show it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPortalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPortalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is left false here and done by hand below, so bind still receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_portal_fragment, parent, false);
    // A non-null parent is required whenever attachToParent is true; the one-argument overload
    // passes null and false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPortalFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step records the id before its lookup, so when a break leaves the block, id still names
    // the view that was not found. For example, if et_xstream_password is absent, the four earlier
    // lookups succeed, the fifth breaks, and the message carries that id's resource name.
    missingId: {
      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.btn_xstream_login;
      TextView btnXstreamLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnXstreamLogin == null) {
        break missingId;
      }

      id = R.id.btn_xstream_show_playlist;
      TextView btnXstreamShowPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnXstreamShowPlaylist == null) {
        break missingId;
      }

      id = R.id.et_xstream_name;
      TextInputEditText etXstreamName = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamName == null) {
        break missingId;
      }

      id = R.id.et_xstream_password;
      TextInputEditText etXstreamPassword = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamPassword == null) {
        break missingId;
      }

      id = R.id.et_xstream_url;
      TextInputEditText etXstreamUrl = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamUrl == null) {
        break missingId;
      }

      id = R.id.et_xstream_username;
      TextInputEditText etXstreamUsername = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamUsername == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout llDefaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.ll_top_scroll;
      LinearLayout llTopScroll = ViewBindings.findChildViewById(rootView, id);
      if (llTopScroll == null) {
        break missingId;
      }

      id = R.id.progress_xstream;
      ProgressBar progressXstream = ViewBindings.findChildViewById(rootView, id);
      if (progressXstream == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new LoginPortalFragmentBinding((FrameLayout) rootView, btnRefreshDns, btnXstreamLogin,
          btnXstreamShowPlaylist, etXstreamName, etXstreamPassword, etXstreamUrl, etXstreamUsername,
          llDefaultProfileSelection, llTopScroll, progressXstream, sfLinear, txtHeaderTitle,
          txtLegalMsg, txtRemember);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

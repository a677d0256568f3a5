/*
 * Binds the views of the fragment_login_playlist_fragment layout to typed final fields, so callers
 * can reach them without doing their own id lookups. Both inflate overloads end in bind, and bind
 * can also be called on a tree that is already inflated. bind looks up every required child by id.
 * It then either passes them all to the constructor or throws an error that names the first one
 * that is absent. An instance holds only references into the view tree it was given.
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
import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginPlaylistBinding implements ViewBinding {
  /**
   * This is the same object that bind received and that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnAddPlaylist;

  @NonNull
  public final TextView btnShowPlaylist;

  @NonNull
  public final TextInputEditText etEpgxmlUrl;

  @NonNull
  public final TextInputEditText etPlaylistName;

  @NonNull
  public final TextInputEditText etPlaylistUrl;

  @NonNull
  public final LinearLayout llDefaultProfileSelection;

  @NonNull
  public final ProgressBar progressM3u;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  /**
   * Stores the views as given; bind ensures every argument is non-null before it calls this.
   */
  public LoginPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddPlaylist, @NonNull TextView btnShowPlaylist,
      @NonNull TextInputEditText etEpgxmlUrl,
      @NonNull TextInputEditText etPlaylistName,
      @NonNull TextInputEditText etPlaylistUrl,
      @NonNull LinearLayout llDefaultProfileSelection,
      @NonNull ProgressBar progressM3u, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
    this.root = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnShowPlaylist = btnShowPlaylist;
    this.etEpgxmlUrl = etEpgxmlUrl;
    this.etPlaylistName = etPlaylistName;
    this.etPlaylistUrl = etPlaylistUrl;
    this.llDefaultProfileSelection = llDefaultProfileSelection;
    this.progressM3u = progressM3u;
    this.sfLinear = sfLinear;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LoginPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterwards, so bind receives
   * the layout's own root rather than the parent. A null parent with attachToParent true fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static LoginPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break from any null check jumps past the return to the error code below, with id still set
    // to the failed lookup. For example, if et_playlist_name is absent, id is
    // R.id.et_playlist_name and the etPlaylistUrl lookup and every later lookup never run.
    missingId: {
      id = R.id.btn_add_playlist;
      TextView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_show_playlist;
      TextView btnShowPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPlaylist == null) {
        break missingId;
      }

      id = R.id.et_epgxml_url;
      TextInputEditText etEpgxmlUrl = ViewBindings.findChildViewById(rootView, id);
      if (etEpgxmlUrl == null) {
        break missingId;
      }

      id = R.id.et_playlist_name;
      TextInputEditText etPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaylistName == null) {
        break missingId;
      }

      id = R.id.et_playlist_url;
      TextInputEditText etPlaylistUrl = ViewBindings.findChildViewById(rootView, id);
      if (etPlaylistUrl == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout llDefaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.progress_m3u;
      ProgressBar progressM3u = ViewBindings.findChildViewById(rootView, id);
      if (progressM3u == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LoginPlaylistBinding((FrameLayout) rootView, btnAddPlaylist, btnShowPlaylist,
          etEpgxmlUrl, etPlaylistName, etPlaylistUrl, llDefaultProfileSelection, progressM3u,
          sfLinear, txtLegalMsg, txtRemember);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The thrown
    // type is NullPointerException, so a caller that catches by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

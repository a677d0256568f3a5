/*
 * Builds a typed holder for the views of the fragment_login_connection_list_fragment layout, with
 * a FrameLayout as its root. inflate creates the tree and passes it to bind. bind looks up twelve
 * children by id and throws at the first one that is absent. When all twelve are found, bind
 * passes them with the root to the constructor, whose final fields keep them for the life of the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

public final class LoginConnectionListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView appLogoTop;

    @NonNull
    public final LinearLayout llAddNewUserTop;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llNoUserFound;

    @NonNull
    public final LinearLayout llVpnTop;

    /**
     * Declared as a plain View, so bind accepts any widget under online_view. Every other field
     * needs its exact class or a subclass; an incompatible type fails with a ClassCastException
     * when the lookup result is assigned.
     */
    @NonNull
    public final View onlineView;

    @NonNull
    public final ProgressBar progressPlaylist;

    /**
     * bind requires the layout to declare this grid view class, or a subclass of it, under
     * recycler_connections.
     */
    @NonNull
    public final LiveVerticalGridView recyclerConnections;

    @NonNull
    public final TextView tvOnlineUsername;

    @NonNull
    public final TextView txtLoginText;

    /**
     * Stores the root and the twelve children as given, with no checks. bind is the path that
     * guarantees none of them is null.
     */
    public LoginConnectionListBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogoTop,
            @NonNull LinearLayout llAddNewUserTop, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llLogout, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llNoUserFound, @NonNull LinearLayout llVpnTop,
            @NonNull View onlineView, @NonNull ProgressBar progressPlaylist,
            @NonNull LiveVerticalGridView recyclerConnections, @NonNull TextView tvOnlineUsername,
            @NonNull TextView txtLoginText) {
        this.rootView = rootView;
        this.appLogoTop = appLogoTop;
        this.llAddNewUserTop = llAddNewUserTop;
        this.llLogin = llLogin;
        this.llLogout = llLogout;
        this.llMain = llMain;
        this.llNoUserFound = llNoUserFound;
        this.llVpnTop = llVpnTop;
        this.onlineView = onlineView;
        this.progressPlaylist = progressPlaylist;
        this.recyclerConnections = recyclerConnections;
        this.tvOnlineUsername = tvOnlineUsername;
        this.txtLoginText = txtLoginText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that was cast in bind, for the host to display.
        return rootView;
    }

    @NonNull
    public static LoginConnectionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied and the view is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginConnectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. A parent, if given,
        // only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.fragment_login_connection_list_fragment, parent, false);
        // The view is attached separately so that bind still receives the layout root. If
        // attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginConnectionListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.app_logo_top;
            ImageView appLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (appLogoTop == null) {
                break missingId;
            }

            id = R.id.ll_add_new_user_top;
            LinearLayout llAddNewUserTop = ViewBindings.findChildViewById(rootView, id);
            if (llAddNewUserTop == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_no_user_found;
            LinearLayout llNoUserFound = ViewBindings.findChildViewById(rootView, id);
            if (llNoUserFound == null) {
                break missingId;
            }

            id = R.id.ll_vpn_top;
            LinearLayout llVpnTop = ViewBindings.findChildViewById(rootView, id);
            if (llVpnTop == null) {
                break missingId;
            }

            id = R.id.online_view;
            View onlineView = ViewBindings.findChildViewById(rootView, id);
            if (onlineView == null) {
                break missingId;
            }

            id = R.id.progress_playlist;
            ProgressBar progressPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (progressPlaylist == null) {
                break missingId;
            }

            id = R.id.recycler_connections;
            LiveVerticalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
            if (recyclerConnections == null) {
                break missingId;
            }

            id = R.id.tv_online_username;
            TextView tvOnlineUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineUsername == null) {
                break missingId;
            }

            id = R.id.txtLoginText;
            TextView txtLoginText = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginText == null) {
                break missingId;
            }

            // Reached only when every child was found. rootView must be a FrameLayout, or the cast
            // throws a ClassCastException.
            return new LoginConnectionListBinding((FrameLayout) rootView, appLogoTop,
                    llAddNewUserTop, llLogin, llLogout, llMain, llNoUserFound, llVpnTop, onlineView,
                    progressPlaylist, recyclerConnections, tvOnlineUsername, txtLoginText);
        }
        // Only the first absent view is named, even if several are missing. For example, if
        // ll_vpn_top and online_view are both absent, the message names ll_vpn_top because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

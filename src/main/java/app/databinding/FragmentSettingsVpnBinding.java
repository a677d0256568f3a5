/*
 * Holds typed references to the views of the fragment_settings_vpn layout, so callers reach each
 * child through a final field rather than looking it up by id each time. An instance comes from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly when the
 * view tree already exists. bind resolves all seventeen children in a fixed order and throws on
 * the first one it cannot find, so any instance it returns has every field filled. getRoot then
 * gives the host the FrameLayout to display.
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

/**
 * All fields are final and set once in the constructor, so a new view tree needs a new binding
 * instead of updating this one.
 */
public final class FragmentSettingsVpnBinding implements ViewBinding {

    /**
     * Top of the layout, and the same object that was passed to bind, which only casts it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout autoconnect;

    @NonNull
    public final ImageView dropdown;

    @NonNull
    public final LinearLayout llVpnMain;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarMain;

    @NonNull
    public final RelativeLayout rlServerName;

    @NonNull
    public final TextView tvBtnConnect;

    @NonNull
    public final TextView tvBtnDisconnect;

    @NonNull
    public final TextView tvVpnCountryName;

    @NonNull
    public final TextView tvVpnNoServerFound;

    @NonNull
    public final TextView tvVpnServerName;

    @NonNull
    public final TextView tvVpnStatus;

    @NonNull
    public final TextView txtAutoConnect;

    @NonNull
    public final TextView txtRememberAuto;

    @NonNull
    public final TextView txtRememberManual;

    @NonNull
    public final LinearLayout vpnmodeAuto;

    @NonNull
    public final LinearLayout vpnmodeManual;

    /**
     * Only stores its arguments and checks nothing, so the non-null promise on each field holds
     * only when the caller supplies real views; bind is the path that verifies each one first.
     */
    public FragmentSettingsVpnBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout autoconnect, @NonNull ImageView dropdown,
            @NonNull LinearLayout llVpnMain, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressBarMain, @NonNull RelativeLayout rlServerName,
            @NonNull TextView tvBtnConnect, @NonNull TextView tvBtnDisconnect,
            @NonNull TextView tvVpnCountryName, @NonNull TextView tvVpnNoServerFound,
            @NonNull TextView tvVpnServerName, @NonNull TextView tvVpnStatus,
            @NonNull TextView txtAutoConnect, @NonNull TextView txtRememberAuto,
            @NonNull TextView txtRememberManual, @NonNull LinearLayout vpnmodeAuto,
            @NonNull LinearLayout vpnmodeManual) {
        this.rootView = rootView;
        this.autoconnect = autoconnect;
        this.dropdown = dropdown;
        this.llVpnMain = llVpnMain;
        this.progressBar = progressBar;
        this.progressBarMain = progressBarMain;
        this.rlServerName = rlServerName;
        this.tvBtnConnect = tvBtnConnect;
        this.tvBtnDisconnect = tvBtnDisconnect;
        this.tvVpnCountryName = tvVpnCountryName;
        this.tvVpnNoServerFound = tvVpnNoServerFound;
        this.tvVpnServerName = tvVpnServerName;
        this.tvVpnStatus = tvVpnStatus;
        this.txtAutoConnect = txtAutoConnect;
        this.txtRememberAuto = txtRememberAuto;
        this.txtRememberManual = txtRememberManual;
        this.vpnmodeAuto = vpnmodeAuto;
        this.vpnmodeManual = vpnmodeManual;
    }

    /**
     * Returns the FrameLayout stored at construction, narrowing the View return type of
     * ViewBinding.getRoot so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the inflater has no container to
     * build layout params from, so the root's layout_ attributes are not applied until something
     * adds it to a parent.
     */
    @NonNull
    public static FragmentSettingsVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is then added to it directly;
     * with false, parent only supplies layout params and is left unchanged.
     */
    @NonNull
    public static FragmentSettingsVpnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always refused here and done by hand below, because LayoutInflater.inflate
        // with attachment returns the parent instead of the inflated view, and bind needs the
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_settings_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view that already holds this layout; it must be a FrameLayout, or the cast at the
     * end throws ClassCastException even after every lookup has succeeded.
     */
    @NonNull
    public static FragmentSettingsVpnBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failing view can be named in the exception.
        int id;
        // Any break leaves this block with id still set to the view that was not found; only a
        // full pass reaches the return inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.autoconnect;
            // findChildViewById searches rootView's descendants and its result is cast to the
            // declared type, so a view with the right id but a different class fails here with
            // ClassCastException rather than reaching the null check.
            LinearLayout autoconnect = ViewBindings.findChildViewById(rootView, id);
            if (autoconnect == null) {
                break missingId;
            }

            id = R.id.dropdown;
            ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = R.id.ll_vpn_main;
            LinearLayout llVpnMain = ViewBindings.findChildViewById(rootView, id);
            if (llVpnMain == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar_main;
            ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMain == null) {
                break missingId;
            }

            id = R.id.rl_server_name;
            RelativeLayout rlServerName = ViewBindings.findChildViewById(rootView, id);
            if (rlServerName == null) {
                break missingId;
            }

            id = R.id.tv_btn_connect;
            TextView tvBtnConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnConnect == null) {
                break missingId;
            }

            id = R.id.tv_btn_disconnect;
            TextView tvBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDisconnect == null) {
                break missingId;
            }

            id = R.id.tv_vpn_country_name;
            TextView tvVpnCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnCountryName == null) {
                break missingId;
            }

            id = R.id.tv_vpn_no_server_found;
            TextView tvVpnNoServerFound = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnNoServerFound == null) {
                break missingId;
            }

            id = R.id.tv_vpn_server_name;
            TextView tvVpnServerName = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnServerName == null) {
                break missingId;
            }

            id = R.id.tv_vpn_status;
            TextView tvVpnStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnStatus == null) {
                break missingId;
            }

            id = R.id.txt_auto_connect;
            TextView txtAutoConnect = ViewBindings.findChildViewById(rootView, id);
            if (txtAutoConnect == null) {
                break missingId;
            }

            id = R.id.txt_remember_auto;
            TextView txtRememberAuto = ViewBindings.findChildViewById(rootView, id);
            if (txtRememberAuto == null) {
                break missingId;
            }

            id = R.id.txt_remember_manual;
            TextView txtRememberManual = ViewBindings.findChildViewById(rootView, id);
            if (txtRememberManual == null) {
                break missingId;
            }

            id = R.id.vpnmode_auto;
            LinearLayout vpnmodeAuto = ViewBindings.findChildViewById(rootView, id);
            if (vpnmodeAuto == null) {
                break missingId;
            }

            id = R.id.vpnmode_manual;
            LinearLayout vpnmodeManual = ViewBindings.findChildViewById(rootView, id);
            if (vpnmodeManual == null) {
                break missingId;
            }

            return new FragmentSettingsVpnBinding((FrameLayout) rootView, autoconnect, dropdown,
                    llVpnMain, progressBar, progressBarMain, rlServerName, tvBtnConnect,
                    tvBtnDisconnect, tvVpnCountryName, tvVpnNoServerFound, tvVpnServerName,
                    tvVpnStatus, txtAutoConnect, txtRememberAuto, txtRememberManual, vpnmodeAuto,
                    vpnmodeManual);
        }
        // Worked case: if autoconnect is found but dropdown is not, the break at the dropdown
        // check leaves id equal to R.id.dropdown, and the message ends with that id's full
        // resource name; views later in the order are never checked, so only the first missing one
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_xstream_login layout to typed fields: the inflate overloads inflate that
 * layout and pass its root to bind, and bind looks up the fourteen required children by id before
 * building an instance through the constructor. Because bind stops at the first absent child and
 * throws, every instance it produces has all fields set. The two TextInputEditText fields and the
 * AppCompatCheckBox are handed out as they are, so reading or changing their content is left to
 * whoever holds the binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentXstreamLoginBinding implements ViewBinding {

    /**
     * The layout's top view; flVpn is a separate FrameLayout found beneath it, not the root.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnRefreshDns;

    @NonNull
    public final TextView btnVpn;

    @NonNull
    public final AppCompatCheckBox cbRememberme;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUserName;

    @NonNull
    public final FrameLayout flVpn;

    @NonNull
    public final LinearLayout llMainData;

    @NonNull
    public final ProgressBar progressLogin;

    @NonNull
    public final ProgressBar progressMain;

    @NonNull
    public final LinearLayout sfLinear;

    @NonNull
    public final TextView txtLegalMsg;

    @NonNull
    public final TextView txtRemember;

    /**
     * Stores each reference without checking it; direct callers must pass views that really belong
     * to this layout, since nothing here ties them together.
     */
    public FragmentXstreamLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
            @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns,
            @NonNull TextView btnVpn, @NonNull AppCompatCheckBox cbRememberme,
            @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUserName,
            @NonNull FrameLayout flVpn, @NonNull LinearLayout llMainData,
            @NonNull ProgressBar progressLogin, @NonNull ProgressBar progressMain,
            @NonNull LinearLayout sfLinear, @NonNull TextView txtLegalMsg,
            @NonNull TextView txtRemember) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.btnLogin = btnLogin;
        this.btnRefreshDns = btnRefreshDns;
        this.btnVpn = btnVpn;
        this.cbRememberme = cbRememberme;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.flVpn = flVpn;
        this.llMainData = llMainData;
        this.progressLogin = progressLogin;
        this.progressMain = progressMain;
        this.sfLinear = sfLinear;
        this.txtLegalMsg = txtLegalMsg;
        this.txtRemember = txtRemember;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached and carries no
     * layout params from a container.
     */
    @NonNull
    public static FragmentXstreamLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXstreamLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the inflated root, not the parent;
        // attaching is then done by addView, which throws NullPointerException if attachToParent
        // is true but parent is null.
        View root = inflater.inflate(R.layout.fragment_xstream_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout; lookups run in declaration order from app_logo to
     * txt_remember, and the root must be a FrameLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentXstreamLoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failing view can be named in the exception.
        int id;
        // Leaving this block by break means a lookup returned null, with id naming that view; the
        // normal exit is the return at its end.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.btn_login;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRefreshDns;
            TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshDns == null) {
                break missingId;
            }

            id = R.id.btn_vpn;
            TextView btnVpn = ViewBindings.findChildViewById(rootView, id);
            if (btnVpn == null) {
                break missingId;
            }

            id = R.id.cb_rememberme;
            // The lookup's result is cast to AppCompatCheckBox, so a view of another class under
            // cb_rememberme throws ClassCastException here instead of reaching the null check.
            AppCompatCheckBox cbRememberme = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberme == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.fl_vpn;
            FrameLayout flVpn = ViewBindings.findChildViewById(rootView, id);
            if (flVpn == null) {
                break missingId;
            }

            id = R.id.ll_main_data;
            LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
            if (llMainData == null) {
                break missingId;
            }

            id = R.id.progress_login;
            ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressLogin == null) {
                break missingId;
            }

            id = R.id.progress_main;
            ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
            if (progressMain == null) {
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

            return new FragmentXstreamLoginBinding((FrameLayout) rootView, appLogo, btnLogin,
                    btnRefreshDns, btnVpn, cbRememberme, etPassword, etUserName, flVpn, llMainData,
                    progressLogin, progressMain, sfLinear, txtLegalMsg, txtRemember);
        }
        // Example: with every view present except et_password, id is R.id.et_password when the
        // block ends, so the message names that resource, and et_user_name and the later ids are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

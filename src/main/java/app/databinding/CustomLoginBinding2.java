/*
 * Gathers the views of the fragment_custom_login layout into one object of final, typed fields, so
 * callers reach the login buttons, credential fields, checkboxes and progress bar without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds every
 * required child by ID and hands them all to the constructor. If any one is absent, no binding is
 * made and a NullPointerException names that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CustomLoginBinding2 implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the given root to FrameLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnLoginLogin;

    @NonNull
    public final TextView btnLoginRegister;

    @NonNull
    public final TextView btnLoginSkip;

    @NonNull
    public final AppCompatCheckBox cbRememberme;

    @NonNull
    public final AppCompatCheckBox cbRememberme1;

    @NonNull
    public final EditText etLoginPasscode;

    @NonNull
    public final EditText etLoginUserid;

    @NonNull
    public final ProgressBar progressLogin;

    @NonNull
    public final LinearLayout sfLinear;

    @NonNull
    public final TextView txtLegalMsg;

    @NonNull
    public final TextView txtRemember;

    /**
     * Only stores the references and checks nothing, so a caller other than bind has to supply
     * views from the same tree itself.
     */
    public CustomLoginBinding2(@NonNull FrameLayout rootView, @NonNull TextView btnLoginLogin,
            @NonNull TextView btnLoginRegister, @NonNull TextView btnLoginSkip,
            @NonNull AppCompatCheckBox cbRememberme, @NonNull AppCompatCheckBox cbRememberme1,
            @NonNull EditText etLoginPasscode, @NonNull EditText etLoginUserid,
            @NonNull ProgressBar progressLogin, @NonNull LinearLayout sfLinear,
            @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
        this.rootView = rootView;
        this.btnLoginLogin = btnLoginLogin;
        this.btnLoginRegister = btnLoginRegister;
        this.btnLoginSkip = btnLoginSkip;
        this.cbRememberme = cbRememberme;
        this.cbRememberme1 = cbRememberme1;
        this.etLoginPasscode = etLoginPasscode;
        this.etLoginUserid = etLoginUserid;
        this.progressLogin = progressLogin;
        this.sfLinear = sfLinear;
        this.txtLegalMsg = txtLegalMsg;
        this.txtRemember = txtRemember;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLoginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent; the parent only lets the root's layout parameters be generated, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_custom_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoginBinding2 bind(@NonNull View rootView) {
        // Set before each lookup, so after an early break it still holds the ID that was not
        // found, and the message below names exactly that view.
        int id;
        // A break out of this labeled block skips the return and falls through to the error;
        // reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.btn_login_login;
            // Lookups run in a fixed order, so when several views are missing only the first one
            // in this order is reported.
            TextView btnLoginLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginLogin == null) {
                break missingId;
            }

            id = R.id.btn_login_register;
            TextView btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginRegister == null) {
                break missingId;
            }

            id = R.id.btn_login_skip;
            TextView btnLoginSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginSkip == null) {
                break missingId;
            }

            id = R.id.cb_rememberme;
            AppCompatCheckBox cbRememberme = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberme == null) {
                break missingId;
            }

            id = R.id.cb_rememberme1;
            AppCompatCheckBox cbRememberme1 = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberme1 == null) {
                break missingId;
            }

            id = R.id.et_login_passcode;
            EditText etLoginPasscode = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPasscode == null) {
                break missingId;
            }

            id = R.id.et_login_userid;
            EditText etLoginUserid = ViewBindings.findChildViewById(rootView, id);
            if (etLoginUserid == null) {
                break missingId;
            }

            id = R.id.progress_login;
            ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressLogin == null) {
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

            return new CustomLoginBinding2((FrameLayout) rootView, btnLoginLogin, btnLoginRegister,
                    btnLoginSkip, cbRememberme, cbRememberme1, etLoginPasscode, etLoginUserid,
                    progressLogin, sfLinear, txtLegalMsg, txtRemember);
        }
        // Turns the numeric ID into its full resource name, giving a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

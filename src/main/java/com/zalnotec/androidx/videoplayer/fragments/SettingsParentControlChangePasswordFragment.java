/*
 * Lets the user change the parental-control password kept in the application's preference manager.
 * bindViews attaches both buttons to onClick. OK runs validateInputs and, on success, stores the
 * new password, shows a toast and finishes the host activity. Cancel finishes the activity without
 * saving.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

public class SettingsParentControlChangePasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Key for the string newInstance puts in the arguments; onCreate copies that string into
     * requestTag.
     */
    public static final String ARG_REQ_TAG = "req_tag";
    public Context context;
    public String requestTag;
    public FrameLayout frameLayout;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public TextView cancelButton;
    public TextView okButton;


    public static SettingsParentControlChangePasswordFragment newInstance(String params) {
        SettingsParentControlChangePasswordFragment fragment = new SettingsParentControlChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists, so validateInputs and the toasts can use it for
        // strings once clicks arrive.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_setting_parent_control_change_password, container, false);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        frameLayout = rootView.findViewById(R.id.frame_cp);
        oldPasswordInput = rootView.findViewById(R.id.cp_et_old_password);
        newPasswordInput = rootView.findViewById(R.id.cp_et_new_password);
        confirmPasswordInput = rootView.findViewById(R.id.cp_et_confirm_new_password);
        cancelButton = rootView.findViewById(R.id.cp_btn_cancel);
        okButton = rootView.findViewById(R.id.cp_btn_ok);
        // Both buttons share this fragment as listener, and onClick tells them apart by view id.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.cp_btn_ok:
                UtilMethods.log("thread123_",String.valueOf(Thread.currentThread().getName()));
                if (validateInputs()) {
                    String newPassword = newPasswordInput.getText().toString();
                    // Only the new-password field is saved, as typed. The confirm field has
                    // already been found equal to it, ignoring case.
                    MyApplication.getInstance().getPrefManager().setParentalPassword(newPassword);
                    Toast.makeText(context, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                    // requireNonNull throws NullPointerException if the fragment is no longer
                    // attached to an activity.
                    Objects.requireNonNull(getActivity()).finish();
                }
                break;
            case R.id.cp_btn_cancel:
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. Each of the three fields must be
     * non-empty, or its error is set. The old entry must match the stored password ignoring case,
     * and new must equal confirm ignoring case. Example: stored "Abc", old "aBC", new "x" and
     * confirm "X" pass, and "x" is saved.
     */
    public final boolean validateInputs() {
        if (oldPasswordInput.getText().toString().length() <= 0) {
            oldPasswordInput.setError(context.getString(R.string.parental_enter_old_password));
            return false;
        } else if (newPasswordInput.getText().toString().length() <= 0) {
            newPasswordInput.setError(context.getString(R.string.parental_enter_new_password));
            return false;
        } else if (confirmPasswordInput.getText().toString().length() <= 0) {
            confirmPasswordInput.setError(context.getString(R.string.parental_enter_confirm_new_password));
            return false;
        } else if (MyApplication.getInstance().getPrefManager().getParentalPassword() != null && !oldPasswordInput.getText().toString().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
            Toast.makeText(context, context.getString(R.string.parental_invalid_old_password), Toast.LENGTH_LONG).show();
            return false;
        } else if (!(newPasswordInput.getText().toString().equalsIgnoreCase(confirmPasswordInput.getText().toString()))) {
            Toast.makeText(context, context.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}

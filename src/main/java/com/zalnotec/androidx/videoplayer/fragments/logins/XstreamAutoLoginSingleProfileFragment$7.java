package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.app.Dialog;

import com.zalnotec.androidx.videoplayer.MyApplication;

import session.SessionState;

import app.helper.CommonMethods;
import helper.DialogCallbacks;

/**
 * Listener for the logout confirmation dialog.
 */
public class XstreamAutoLoginSingleProfileFragment$7 implements DialogCallbacks.OnDialogChoiceListener {
    public final XstreamAutoLoginSingleProfileFragment fragment;

    public XstreamAutoLoginSingleProfileFragment$7(XstreamAutoLoginSingleProfileFragment this$0) {
        this.fragment = this$0;
    }

    @Override
    public void onAccept(Dialog dialog) {
        // On accept, the session flag, user data, auto-login and encrypted key are all cleared
        // before screen 14 is opened.
        dialog.dismiss();
        SessionState.loggedIn = false;
        CommonMethods.clearUserData(XstreamAutoLoginSingleProfileFragment.getCustomActivity(this.fragment));
        MyApplication.getInstance().getPrefManager().setAutoLogin(false);
        MyApplication.getInstance().getPrefManager().setSessionActive(true, "xstreamauotologin frag dialog");
        MyApplication.getInstance().getPrefManager().setEncryptedKey("");

        XstreamAutoLoginSingleProfileFragment.getCustomActivity(fragment).openScreen(14);
    }

    @Override
    public void onReject(Dialog dialog) {
        dialog.dismiss();
    }
}

/*
 * Offers a subscribe button that starts a purchase through InAppPurchaseHelper, and a back button
 * that finishes the host activity. The product id and connection info are read from fields of the
 * host SettingsFragmentActivity when the button is clicked. onActivityResult gives results to the
 * helper first and falls back to default handling only when the helper does not consume them.
 * onDestroy releases the helper before calling super.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import java.util.Objects;

import app.helper.InAppPurchaseHelper;

public class SettingsInAppPurchaseFragment extends Fragment implements View.OnClickListener {
    public TextView backButton;
    public TextView subscribeButton;

    public String requestTag;
    public static final String REQ_TAG = "req_tag";

    public SettingsFragmentActivity activity;

    public static SettingsInAppPurchaseFragment newInstance(String requestTag) {
        SettingsInAppPurchaseFragment fragment = new SettingsInAppPurchaseFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException for any other host. The subscribe path needs this reference.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_in_app_purchase, container, false);
        bindViews(view);
        // Runs after bindViews, which assigns subscribeButton.
        focusSubscribeButton();
        return view;
    }

    private void focusSubscribeButton() {
        subscribeButton.requestFocus();
    }

    private void bindViews(View view) {
        subscribeButton = view.findViewById(R.id.tv_btn_subscribe);
        backButton = view.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_subscribe:
                // activity.remoteConfigModel must be non-null at click time, or this line throws a
                // NullPointerException.
                InAppPurchaseHelper.purchase(activity, activity.remoteConfigModel.getSub_product_id(), activity.connectionInfo);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases helper resources before the fragment is torn down by super.onDestroy.
        InAppPurchaseHelper.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true result from the helper means it consumed the result; only unconsumed results
        // reach the default handler.
        if (!InAppPurchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows a settings screen with two buttons. One recursively deletes the app's cache directory and
 * then shows a toast; the other finishes the host activity. onCreate reads the request tag
 * argument and casts the host to SettingsFragmentActivity. onCreateView inflates the layout, wires
 * both buttons to this fragment's onClick, and gives the clear button initial focus. The deletion
 * walk is a static helper, so it can run without a fragment instance.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import java.util.Objects;

import java.io.File;

public class SettingsClearCatchFragment extends Fragment implements View.OnClickListener {
    public TextView backButton;
    public TextView clearCatchButton;

    public String requestTag;
    public static final String REQ_TAG = "req_tag";

    public SettingsFragmentActivity activity;

    /**
     * Stores the tag under REQ_TAG in the argument bundle, which is kept across fragment
     * recreation; onCreate reads it back from there.
     */
    public static SettingsClearCatchFragment newInstance(String requestTag) {
        SettingsClearCatchFragment fragment = new SettingsClearCatchFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first child that fails and returns false, leaving the remaining entries in place. Example:
     * for dir holding a.txt and sub/b.txt, it deletes a.txt, then b.txt, then sub, then dir.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // list() returns null on an I/O error; the loop is then skipped and only the directory
            // itself is deleted.
            String[] children = fileOrDirectory.list();
            if (children != null && children.length > 0) {
                for (String child : children) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // A null path, or one that is neither a file nor a directory (for example, already
            // gone), counts as success.
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_clear_catch, container, false);
        bindViews(view);
        // Must run after bindViews, which assigns clearCatchButton.
        focusClearButton();
        return view;
    }

    private void focusClearButton() {
        clearCatchButton.requestFocus();
    }

    private void bindViews(View view) {
        clearCatchButton = view.findViewById(R.id.tv_btn_clear_catch);
        backButton = view.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        clearCatchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_clear_catch:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                clearCache(requireContext());
                break;
        }
    }

    public void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            // This removes the cache directory itself as well as its contents.
            boolean clearSuccess = deleteRecursive(cacheDir);
            if (clearSuccess) {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

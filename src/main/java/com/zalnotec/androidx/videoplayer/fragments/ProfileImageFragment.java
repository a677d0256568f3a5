package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

/**
 * Shows a theme thumbnail; unlike ProductImageFragment it draws no applied state and applies no
 * corner transform.
 */
public final class ProfileImageFragment extends Fragment {
    public static final String TAG = "TestFragment";
    public ConstraintLayout rootLayout;
    public Object pos;
    public ImageView img;
    public View applied;
    public View dashed;
    public int h, w;
    public ProfileImageFragment() {
    }

    public static ProfileImageFragment newInstance(Object pos, Context context, int h, int w) {
        Log.e(TAG, "newInstance: called" );
        ProfileImageFragment newsFragment = new ProfileImageFragment();
        newsFragment.pos = pos;
        newsFragment.h = h;
        newsFragment.w = w;
        return newsFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set in newInstance survive configuration changes only through this retained
        // instance; a freshly constructed one has pos null.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_profile_items, container, false);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(ViewGroup rootView) {
        img = rootView.findViewById(R.id.iv_product_image);
        applied = rootView.findViewById(R.id.label_view);
        dashed = rootView.findViewById(R.id.txt_applied);

        if (pos != null) {
            try {
                // Only ThemeModel items are bound; any other type leaves the inflated layout
                // untouched.
                if (pos instanceof ThemeModel) {
                    final ThemeModel themes = (ThemeModel) pos;

                    android.view.ViewGroup.LayoutParams params = img.getLayoutParams();
                    // 60 px comes off each dimension, e.g. 300x200 becomes 240x140.
                    params.width = w - 60;
                    params.height = h - 60;
                    img.setLayoutParams(params);



                    Glide.with(requireContext()).load(themes.getTheme_thumb()).into(img);
                }

            } catch (Exception e) {
                // Failures are only logged and the view is still returned.
                e.printStackTrace();
            }
        }
    }

}

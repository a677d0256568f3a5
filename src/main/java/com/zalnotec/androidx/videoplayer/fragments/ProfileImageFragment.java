/*
 * Shows one theme thumbnail in a retained fragment. newInstance stores the item and target size in
 * public fields, onCreateView inflates the profile item layout, and bindViews loads the thumbnail
 * into it. Unlike the product image, it never changes the applied badge and reads no theme state
 * from the application.
 */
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

public final class ProfileImageFragment extends Fragment {
    public static final String TAG = "TestFragment";
    public ConstraintLayout rootLayout;
    public Object item;
    public ImageView imageView;
    public View labelView;
    public View appliedText;
    public int height, width;
    public ProfileImageFragment() {
    }

    /**
     * Size is stored as given, and bindViews subtracts its margin later.
     */
    public static ProfileImageFragment newInstance(Object item, Context context, int height, int width) {
        Log.e(TAG, "newInstance: called" );
        ProfileImageFragment fragment = new ProfileImageFragment();
        fragment.item = item;
        fragment.height = height;
        fragment.width = width;
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set in newInstance survive configuration changes only through this retained
        // instance; a freshly constructed one has item null.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_profile_items, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Runs once per view creation; views are found first so the fields are set even when item is
     * null.
     */
    private void bindViews(ViewGroup rootView) {
        imageView = rootView.findViewById(R.id.iv_product_image);
        labelView = rootView.findViewById(R.id.label_view);
        appliedText = rootView.findViewById(R.id.txt_applied);

        // Null items or items that are not ThemeModel leave the inflated layout unchanged.
        if (item != null) {
            try {
                if (item instanceof ThemeModel) {
                    final ThemeModel theme = (ThemeModel) item;

                    // Shrinks the image 60 pixels each way, so 300x200 becomes 240x140; any size
                    // under 60 yields a negative value.
                    android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = width - 60;
                    params.height = height - 60;
                    imageView.setLayoutParams(params);



                    // getTheme_thumb() goes to Glide unchanged, with no asset path or corner
                    // rounding.
                    Glide.with(requireContext()).load(theme.getTheme_thumb()).into(imageView);
                }

            } catch (Exception e) {
                // Failures are printed and swallowed; the view is still returned, possibly without
                // an image.
                e.printStackTrace();
            }
        }
    }

}

package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.net.Uri;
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
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Shows one theme preview and marks it when its name matches the theme in effect.
 */
public final class ProductImageFragment extends Fragment {
    public static final String TAG = "TestFragment";
    public ConstraintLayout rootLayout;
    public Object pos;
    public ImageView img;
    public View applied,constraint;
    public int h, w;
    public ProductImageFragment() {
    }

    /**
     * Arguments go into fields, not a Bundle, so they last only as long as this instance.
     */
    public static ProductImageFragment newInstance(Object pos, Context context, int h, int w) {
        Log.e(TAG, "newInstance: called" );
        ProductImageFragment newsFragment = new ProductImageFragment();
        newsFragment.pos = pos;
        newsFragment.h = h;
        newsFragment.w = w;
        return newsFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps pos, h and w across configuration changes; an instance rebuilt through the empty
        // constructor has pos null and binds nothing.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_themes_items, container, false);
        bindViews(rootView);
        return rootView;
    }

    public final void bindViews(ViewGroup rootView) {
        img = rootView.findViewById(R.id.iv_product_image);
        constraint = rootView.findViewById(R.id.label_view);
        applied = rootView.findViewById(R.id.txt_applied);

        if (pos != null) {
            try {
                if (pos instanceof ThemeModel) {
                    // The asset name is the theme name with each "NUL" replaced by "NONX", e.g.
                    // "NULL" loads NONXL.jpg.
                    ThemeModel themes = (ThemeModel) pos;
                    RemoteConfigModel config = MyApplication.getRemoteConfig();
                    if (config != null) {

                        // With the default-theme flag set, the saved selection decides the label,
                        // otherwise the remote default layout does. Case is ignored, and a null
                        // config or layout name hides it.
                        if (MyApplication.getInstance().getPrefManager().isDefaultTheme()) {
                            if (MyApplication.getInstance().getPrefManager().getSelectedTheme().equalsIgnoreCase(themes.getTheme_name())) {
                                applied.setVisibility(View.VISIBLE);
                            } else {
                                applied.setVisibility(View.GONE);
                            }
                        } else {
                            if (config.getTheme_default_layout() != null) {
                                if (config.getTheme_default_layout().equalsIgnoreCase(themes.getTheme_name())) {

                                    applied.setVisibility(View.VISIBLE);
                                } else {
                                    applied.setVisibility(View.GONE);
                                }
                            } else applied.setVisibility(View.GONE);
                        }


                    } else applied.setVisibility(View.GONE);
                    // The image is 10 px smaller than the slot in each dimension, e.g. 300x200
                    // gives 290x190.
                    android.view.ViewGroup.LayoutParams params = img.getLayoutParams();
                    params.width = w - 10;
                    params.height = h - 10;
                    img.setLayoutParams(params);

                    // Theme previews are bundled as JPEG assets named after the theme
                    Glide.with(requireContext()).load(Uri.parse(String.format("file:///android_asset/%s.jpg", themes.getTheme_name().replace("NUL", "NONX")))).transform(new RoundedCorners(15)).into(img);
                }

            } catch (Exception e) {
                // Any failure, such as no attached context, is only logged and the view is
                // returned partly bound.
                e.printStackTrace();
            }
        }
    }

}

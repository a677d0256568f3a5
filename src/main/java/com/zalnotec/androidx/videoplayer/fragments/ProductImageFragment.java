/*
 * Shows one theme preview in a retained fragment. newInstance stores the item and target size in
 * public fields, and onCreateView inflates the layout and passes it to bindViews. bindViews acts
 * only on a ThemeModel: it shows the applied badge when the theme matches the active one, sizes
 * the image, and loads the bundled preview with Glide. The active theme is read from shared state
 * in MyApplication, namely the preference manager and the remote config.
 */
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

public final class ProductImageFragment extends Fragment {
    public static final String TAG = "TestFragment";
    public ConstraintLayout rootLayout;
    /**
     * Any object may be passed, but bindViews ignores everything that is not a ThemeModel.
     */
    public Object item;
    public ImageView imageView;
    public View appliedText,labelView;
    /**
     * Target image size in pixels as given to newInstance; bindViews subtracts 10 from each.
     */
    public int height, width;
    public ProductImageFragment() {
    }

    /**
     * Values go into fields rather than fragment arguments, so only this path sets them;
     * recreation through the empty constructor leaves them at null and zero.
     */
    public static ProductImageFragment newInstance(Object item, Context context, int height, int width) {
        Log.e(TAG, "newInstance: called" );
        ProductImageFragment fragment = new ProductImageFragment();
        fragment.item = item;
        fragment.height = height;
        fragment.width = width;
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps item, height and width across configuration changes; an instance rebuilt through the
        // empty constructor has item null and binds nothing.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // cast needs the layout root to be a ViewGroup.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_themes_items, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Views are looked up before the item check, so the fields are set even when nothing gets
     * bound.
     */
    public final void bindViews(ViewGroup rootView) {
        imageView = rootView.findViewById(R.id.iv_product_image);
        labelView = rootView.findViewById(R.id.label_view);
        appliedText = rootView.findViewById(R.id.txt_applied);

        if (item != null) {
            // Any exception, such as a null theme name, is caught here and leaves the views bound
            // only as far as they got.
            try {
                if (item instanceof ThemeModel) {
                    ThemeModel theme = (ThemeModel) item;
                    RemoteConfigModel config = MyApplication.getRemoteConfig();
                    if (config != null) {

                        // With the default-theme flag set, the badge follows the user's selected
                        // theme; otherwise it follows the remote config's default layout, and a
                        // missing one hides it. Both compare ignoring case, so "Dark" matches
                        // "dark".
                        if (MyApplication.getInstance().getPrefManager().isDefaultTheme()) {
                            if (MyApplication.getInstance().getPrefManager().getSelectedTheme().equalsIgnoreCase(theme.getTheme_name())) {
                                appliedText.setVisibility(View.VISIBLE);
                            } else {
                                appliedText.setVisibility(View.GONE);
                            }
                        } else {
                            if (config.getTheme_default_layout() != null) {
                                if (config.getTheme_default_layout().equalsIgnoreCase(theme.getTheme_name())) {

                                    appliedText.setVisibility(View.VISIBLE);
                                } else {
                                    appliedText.setVisibility(View.GONE);
                                }
                            } else appliedText.setVisibility(View.GONE);
                        }


                    } else appliedText.setVisibility(View.GONE);
                    // Shrinks the image 10 pixels each way, so 300x200 becomes 290x190; an input
                    // of 9 gives -1, which LayoutParams reads as MATCH_PARENT.
                    android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = width - 10;
                    params.height = height - 10;
                    imageView.setLayoutParams(params);

                    // Theme previews are bundled as JPEG assets named after the theme
                    Glide.with(requireContext()).load(Uri.parse(String.format("file:///android_asset/%s.jpg", theme.getTheme_name().replace("NUL", "NONX")))).transform(new RoundedCorners(15)).into(imageView);
                }

            } catch (Exception e) {
                // The error is only printed; onCreateView still returns the inflated view.
                e.printStackTrace();
            }
        }
    }

}

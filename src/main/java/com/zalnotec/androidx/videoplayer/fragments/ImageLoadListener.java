/*
 * Glide listener that, once the image is ready, puts it into the fragment's background image view.
 * It then scales the image by one factor on both axes so its width matches the fragment's
 * round-corner view.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

class ImageLoadListener implements RequestListener<Drawable> {
    private final DashboardFourteenFragment fragment;

    ImageLoadListener(DashboardFourteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource
    ) {
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource
    ) {

        // The drawable is set first because the scale below reads its intrinsic width back from
        // the view.
        fragment.getBackgroundImage().setImageDrawable(resource);

        // Scale the image so its width fills the rounded view
        Matrix matrix = new Matrix();
        // Example: a 1080-pixel-wide view and a 540-pixel-wide image give 2.0. The height doubles
        // too, so the proportions stay the same.
        float scale =
                fragment.getRoundCornerView().getWidth() / (float) fragment.getBackgroundImage().getDrawable().getIntrinsicWidth();

        // postScale multiplies onto a fresh identity matrix.
        matrix.postScale(scale, scale);
        fragment.getBackgroundImage().setImageMatrix(matrix);

        // Returning false lets Glide also deliver the resource to its target as usual.
        return false;
    }
}

/*
 * Glide callback that, once a dashboard background loads, puts the image into the fragment's
 * background image view. It then scales the image by a matrix so that its width fills the width of
 * the round-corner view. The fragment is held from construction, and its views are reached through
 * static accessors on DashboardEightTeenFragment.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

public class DashboardEightTeenBackgroundListener implements RequestListener<Drawable> {
    private final DashboardEightTeenFragment fragment;

    public DashboardEightTeenBackgroundListener(DashboardEightTeenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its usual failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DashboardEightTeenFragment.getBackgroundImage(fragment).setImageDrawable(resource);

        // The scale is view width over image width: a 1920 px view and a 1280 px image give 1.5.
        // postScale multiplies onto a fresh identity matrix.
        Matrix imageMatrix = new Matrix();
        float imageWidth = DashboardEightTeenFragment.getBackgroundImage(fragment).getDrawable().getIntrinsicWidth();
        float scaleFactor = DashboardEightTeenFragment.getRoundCornerView(fragment).getWidth() / imageWidth;
        imageMatrix.postScale(scaleFactor, scaleFactor);
        DashboardEightTeenFragment.getBackgroundImage(fragment).setImageMatrix(imageMatrix);
        // Returning false lets Glide also hand the resource to its target as usual.
        return false;
    }
}

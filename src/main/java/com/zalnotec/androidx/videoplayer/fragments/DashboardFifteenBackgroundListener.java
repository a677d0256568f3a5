/*
 * Glide callback that, once a dashboard background loads, sets the image into the fragment's
 * background image view. It then scales the image by a matrix so that its width matches the width
 * of the sky round-corner view. The fragment is held from construction, and its views are reached
 * through its own getters.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

public class DashboardFifteenBackgroundListener implements RequestListener<Drawable> {
    private final DashboardFifteenFragment fragment;

    public DashboardFifteenBackgroundListener(DashboardFifteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its usual failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.getBackgroundImage().setImageDrawable(resource);

        // The scale is view width over image width: a 1920 px view and a 1280 px image give 1.5.
        // postScale multiplies onto a fresh identity matrix.
        Matrix imageMatrix = new Matrix();
        float imageWidth = fragment.getBackgroundImage().getDrawable().getIntrinsicWidth();
        float scaleFactor = fragment.getSkyRoundCornerView().getWidth() / imageWidth;
        imageMatrix.postScale(scaleFactor, scaleFactor);
        fragment.getBackgroundImage().setImageMatrix(imageMatrix);
        // Returning false lets Glide also hand the resource to its target as usual.
        return false;
    }
}

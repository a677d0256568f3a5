/*
 * A ViewPager that is its own page transformer. Pages are drawn outside the padded area so that
 * neighbours show beside the current page. The centred page is scaled up, and other pages scale
 * down and, if enabled, fade as they move away. Left and right D-pad presses are first reported to
 * a SwipeListener, and then the key is handled as usual. setPageMargin is overridden so the margin
 * becomes padding on all four sides.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PurpleViewPager extends ViewPager implements ViewPager.PageTransformer
{

	public int pageMargin;
	public static final String TAG = "StcViewPager";
	/**
	 * Holds the first fractional position seen in (0, 1); it is the resting position of the
	 * centred page and also its extra zoom.
	 */
	public float startPosition = 0;
	public boolean animationEnabled = true;
	public boolean fadeEnabled = false;
	public float fadeFactor = 0.6f;


	public SwipeListener swipeListener;

	public PurpleViewPager(Context context) {
		this(context, null);
	}

	public PurpleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		//Setting false to these methods causes pages to be drawn around the current one.
		setClipChildren(false);
		setClipToPadding(false);
		setOverScrollMode(View.OVER_SCROLL_NEVER);

		setPageTransformer(false, this);
		// Keeps three pages on each side alive so the neighbours stay drawn and transformed.
		setOffscreenPageLimit(3);

		//Default margin of 5dp, applied as padding around the pager.
		pageMargin = dpToPx(context.getResources(), 5);
		setPageMargin(pageMargin);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_DPAD_LEFT:
					Log.e(TAG, "dispatchKeyEvent: KEYCODE_DPAD_LEFT");
					if (swipeListener != null) {
						swipeListener.onSwipeLeft();
					}
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					Log.e(TAG, "dispatchKeyEvent: KEYCODE_DPAD_RIGHT");
					if (swipeListener != null) {
						swipeListener.onSwipeRight();
					}
					break;
			}
		}
		// The listener runs on key down but the event still reaches the pager, so the page also
		// changes as usual.
		return super.dispatchKeyEvent(event);
	}

	// Enables or disables the page transform animation
	public void setAnimationEnabled(boolean enable) {
		this.animationEnabled = enable;
	}

	// Enables or disables fading of pages away from the current one
	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	// Sets the minimum alpha for faded pages
	public void setFadeFactor(float fadeFactor) {
		this.fadeFactor = fadeFactor;
	}

	// Convert dp to pixel
	public int dpToPx(Resources r, int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	@Override
	public void setPageMargin(int marginPixels) {
		// The parent's setPageMargin is not called, so the value becomes padding rather than a gap
		// between pages.
		pageMargin = marginPixels;
		setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
	}

	public interface SwipeListener {
		void onSwipeLeft();
		void onSwipeRight();
	}

	public void setlistner(SwipeListener onswipelistner){
		swipeListener = onswipelistner;
	}

	@Override
	public void transformPage(View page, float position) {

		// With zero margin or animation off, pages keep whatever transform they last had.
		if (pageMargin > 0 && animationEnabled) {

			// Horizontal padding is the full margin and vertical a third; a 15 px margin gives 15,
			// 5, 15, 5.
			page.setPadding(pageMargin, pageMargin / 3, pageMargin, pageMargin / 3);
			// startPosition is fixed once it becomes nonzero; if no position in (0, 1) is ever
			// seen it stays 0 and the centred page gets no zoom.
			if (startPosition == 0 && position > 0 && position < 1) {
				startPosition = position;
			}

			float normalizedPosition = position - startPosition;
			float normalizedPositionAbs = Math.abs(normalizedPosition);
			if (normalizedPosition <= -1 || normalizedPosition >= 1) {
				if (fadeEnabled) {
					page.setAlpha(fadeFactor);
				}
			} else if (normalizedPosition == 0) {
				page.setScaleX(1+startPosition);
				page.setScaleY(1+startPosition);
				page.setAlpha(1);
			} else {
				// With startPosition 0.1, a page at position 0.6 has distance 0.5, scale 1 + 0.1 ×
				// 0.5 = 1.05, and alpha max(0.6, 0.5) = 0.6.
				float scale = 1
						+ startPosition * (1 - normalizedPositionAbs);
				page.setScaleX(scale);
				page.setScaleY(scale);

				if (fadeEnabled) {
					float alpha = Math.max(fadeFactor, (1 - normalizedPositionAbs));
					page.setAlpha(alpha);
				}
			}

			if (isFocused()) {
				Log.e(TAG, "transformPage: is focused");
			} else {
				Log.e(TAG, "transformPage: is not focused");
			}
		}

	}
}

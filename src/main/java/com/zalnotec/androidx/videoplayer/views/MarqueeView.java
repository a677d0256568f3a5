/*
 * Draws a string over and over across the view's width and scrolls the whole view sideways by
 * animating its translationX, giving an endless ticker. setText measures the string plus a gap as
 * one tile width and widens the view by that width through a negative right margin, so a spare
 * copy fills the space the slide uncovers. start builds a repeating animator on first use; each
 * cycle moves the view one tile. pause saves the reached offset in baseOffset so the next start
 * goes on from there, and detaching from and reattaching to a window pause and resume it.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bigsmoke.main.player.R;

public class MarqueeView extends View
{
	
	public TextPaint paint;
	public String text;
	public float offset;
	public float textWidth;
	public ValueAnimator animator;
	public float baseOffset;
	public int speed;
	public TimeInterpolator interpolator;
	public int textGap;
	public boolean running;
	private boolean resumeOnAttach;

	public MarqueeView(Context context)
	{
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// A zero textWidth is skipped because the loop below steps by it and would never end.
		if (!TextUtils.isEmpty(text) && textWidth != 0)
		{
			// Copies repeat every textWidth; with width 300 and textWidth 110 they start at x = 0,
			// 110 and 220, and the last one runs past the right edge.
			for (float x = 0.0f; x < getWidth(); x += textWidth)
			{
				// ascent is negative, so subtracting it places the baseline far enough down that
				// glyph tops sit at the top padding.
				canvas.drawText(text, x, getPaddingTop() - paint.ascent(), paint);
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Height comes only from the font metrics plus vertical padding, whatever
		// heightMeasureSpec asks for; width is the spec size as given.
		int textHeight = (int) (paint.descent() - paint.ascent());
		textHeight = textHeight + getPaddingBottom() + getPaddingTop();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, textHeight);
	}

	public void setInterpolator(TimeInterpolator interpolator)
	{
		this.interpolator = interpolator;
	}

	public void setText(String text)
	{
		this.text = text;
		// One tile is the drawn text plus the gap, for example 100 + 10 = 110 px; the same value
		// sets the scroll distance per cycle and the drawing step.
		this.textWidth = paint.measureText(text) + textGap;
		// The layout params must be FrameLayout.LayoutParams, or this cast fails.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.rightMargin = -(int) this.textWidth;
		setLayoutParams(params);
		invalidate();
	}

	public final void readAttributes(Context context, AttributeSet attrs)
	{
		paint = new TextPaint();
		paint.setAntiAlias(true);
		this.baseOffset = 0;
		this.offset = baseOffset;
		// Attributes are read by index into the MarqueeView styleable; when absent, speed is 50
		// px, text size 24 px, text gap 10 px and the color black.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
		this.speed = a.getDimensionPixelSize(0, 50);
		int textColor = a.getColor(1, Color.BLACK);
		int textSize = a.getDimensionPixelSize(3, 24);
		int shadowColor = a.getColor(2, 0);
		float shadowRadius = a.getFloat(6, 0.0f);
		float shadowDx = a.getFloat(4, 0.0f);
		float shadowDy = a.getFloat(5, 0.0f);
		this.textGap = a.getDimensionPixelOffset(7, 10);
		a.recycle();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		// The asset font is only loaded on API levels above O_MR1; older devices keep the default
		// typeface.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
			Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular_400.ttf");
			paint.setTypeface(face);
		}
	}

	public void pause()
	{
		if (animator != null)
		{
			animator.cancel();

			// Keeps the saved offset inside (-textWidth, 0]; with textWidth 110 an offset of -110
			// becomes 0, which looks identical because the copies repeat.
			if (offset <= -textWidth) {
				offset += textWidth;
			}

			baseOffset = offset;
			setTranslationX(baseOffset);
		}
		running = false;
	}

	public void reset()
	{
		// The offset is cleared and the animator dropped only if one exists, so the next start
		// builds a fresh animator with the current interpolator.
		if (animator != null)
		{
			animator.cancel();
			offset = 0.0f;
			baseOffset = 0.0f;
			setTranslationX(0.0f);
			animator = null;
		}
		running = false;
	}
		
	@Override
	protected void onDetachedFromWindow()
	{
		// Must be read before pause, which clears running.
		resumeOnAttach = running;
		pause();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (resumeOnAttach)
		{
			resumeOnAttach = false;
			start();
		}
	}

	public final void createAnimator()
	{
		animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		// The interpolator is only read here, so a later setInterpolator takes effect only after
		// reset.
		animator.setInterpolator(interpolator == null ? new LinearInterpolator() : interpolator);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator)
			{
				float value = valueAnimator.getAnimatedFraction();
				// With baseOffset -30, textWidth 110 and fraction 0.9 this gives -129, which the
				// wrap below turns into -19, so the view never moves more than one tile.
				float offsetValue = (baseOffset - (value * textWidth));
				offset = offsetValue;
				if (offset < -textWidth) {
					offset += textWidth;
				}
				setTranslationX(offset);
			}
		});
	}

	public void start()
	{
		if (animator == null) createAnimator();
		// A second start while running returns early, so the animation is not restarted.
		if (running) return;
		else running = true;
		// speed is pixels per second: textWidth 110 at speed 50 gives 2200 ms per cycle.
		long duration = (long) (textWidth * 1000.0f / speed);
		animator.setDuration(duration);
		animator.start();
	}
}

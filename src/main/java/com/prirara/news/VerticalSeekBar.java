package com.prirara.news;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned upright: drawn and dragged vertically, with its maximum at the top.
 */
public class VerticalSeekBar extends SeekBar
{
	private OnSeekBarChangeListener mListener;

	public VerticalSeekBar(Context context)
	{
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	// The listener is kept here, so that a drag reports itself as coming from the user.
	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l)
	{
		mListener = l;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Width and height are passed swapped, so the track runs along the view's height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Measured as a horizontal bar with the specs exchanged, then the result is turned back
		// upright.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas c)
	{
		// The rotation and the shift by the height draw the horizontal track from bottom to top.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled())
		{
			return false;
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (mListener != null)
				mListener.onStartTrackingTouch(this);
			// the touched point is taken as the first step of the drag
		case MotionEvent.ACTION_MOVE:
			int old = getProgress();
			// The top gives the maximum and the bottom gives 0. With max 100, height 200 and y 50,
			// progress is 100 - 25 = 75.
			int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
			// Clamped so a drag past either end stops at 0 or max.
			setProgress(Math.max(0, Math.min(getMax(), progress)));
			// moves the thumb along the upright track
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			// The listener hears only real changes, flagged as coming from the user.
			if (mListener != null && getProgress() != old)
				mListener.onProgressChanged(this, getProgress(), true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mListener != null)
				mListener.onStopTrackingTouch(this);
			break;
		}
		return true;
	}
}

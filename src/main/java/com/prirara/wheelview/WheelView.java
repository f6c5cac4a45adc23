/*
 * Draws a fixed number of rows of item text from its adapter around currentItem, the middle row
 * painted over a band in bold black and the others in grey. Vertical touch moves are turned into
 * whole-row steps through setCurrentItem, which wraps or clamps the index and tells the changing
 * listeners only when the index really changes. The preferred height comes from twice the text
 * size per row, while drawing and dragging split the actual view height into visibleItems rows, so
 * both stay consistent whatever size the parent grants.
 */
package com.prirara.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows rows of item text around the current item, which stands out in a band,
 * and a vertical drag moves the current item one row at a time.
 */
public class WheelView extends View
{
	private ArrayWheelAdapter<?> adapter;
	private boolean cyclic;
	private int visibleItems = 5;
	/**
	 * Index into the adapter's items; starts at 0 and setCurrentItem keeps it within 0..count-1.
	 */
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	/**
	 * Y of the last point that counted as a step, not of the last event, so small moves add up
	 * until they make a full row.
	 */
	private float lastY;

	public WheelView(Context context)
	{
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		// 18 density-independent pixels turned into pixels, so the text has the same physical size
		// at every screen density.
		float textSize = 18 * getResources().getDisplayMetrics().density;
		itemPaint.setTextSize(textSize);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(Color.GRAY);
		// Copies the grey settings first, so the current row differs only in colour and boldness.
		currentPaint.set(itemPaint);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTypeface(Typeface.DEFAULT_BOLD);
		bandPaint.setColor(0xFFC8DCFF);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter)
	{
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic)
	{
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count)
	{
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	/**
	 * Wraps round when cyclic, else stops at the ends; a change is told to every changing listener.
	 */
	public void setCurrentItem(int index)
	{
		// With no adapter or no items the call does nothing, leaving currentItem as it was.
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0)
			return;
		// With 5 items, cyclic turns -1 into 4 and 7 into 2, the double modulo keeping negatives
		// positive; non-cyclic clamps -1 to 0 and 7 to 4.
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		// Stopping at an end gives back the same index, so no listener hears of it.
		if (index != currentItem)
		{
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners)
				listener.onChanged(this, old, index);
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.add(listener);
	}

	private int rowHeight()
	{
		// At density 1 the text is 18 px, so a row is 36 px and 5 visible rows ask for 180 px.
		return (int) (itemPaint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The parent's spec can override the preferred height, which is why onDraw and
		// onTouchEvent derive row height from getHeight instead.
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(visibleItems * rowHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (adapter == null || adapter.getItemsCount() == 0)
			return;
		int count = adapter.getItemsCount();
		float rowH = getHeight() / (float) visibleItems;
		// With 5 rows the middle is row 2, so two items show above and two below the current one;
		// with an even count the band sits below centre.
		int middle = visibleItems / 2;
		canvas.drawRect(0, middle * rowH, getWidth(), (middle + 1) * rowH, bandPaint);
		for (int row = 0; row < visibleItems; row++)
		{
			// A non-cyclic wheel leaves rows past either end blank, e.g. current item 0 leaves the
			// top two rows empty.
			int index = currentItem + row - middle;
			if (cyclic)
				index = (index % count + count) % count;
			else if (index < 0 || index >= count)
				continue;
			Paint paint = row == middle ? currentPaint : itemPaint;
			// Centres the text in its row: ascent is negative, so subtracting ascent and descent
			// and halving places the baseline mid-row.
			float baseline = row * rowH + (rowH - paint.ascent() - paint.descent()) / 2;
			canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking over the drag.
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// At least one pixel, so a view with no height yet cannot make the step loops below
			// run forever.
			float rowH = Math.max(1, getHeight() / (float) visibleItems);
			// dragging up brings the next item into the band
			while (lastY - event.getY() >= rowH)
			{
				// A drag of 2.5 rows upward steps twice and leaves lastY half a row from the
				// finger, so the rest counts toward the next step.
				setCurrentItem(currentItem + 1);
				lastY -= rowH;
			}
			while (event.getY() - lastY >= rowH)
			{
				setCurrentItem(currentItem - 1);
				lastY += rowH;
			}
			break;
		}
		// Every event is consumed, including up and cancel, which do nothing here.
		return true;
	}
}

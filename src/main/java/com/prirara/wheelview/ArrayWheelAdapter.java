package com.prirara.wheelview;

import android.content.Context;

/**
 * The items of a wheel, shown by their text.
 */
public class ArrayWheelAdapter<T>
{
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items)
	{
		this.items = items;
	}

	public int getItemsCount()
	{
		return items.length;
	}

	/**
	 * Text comes from String.valueOf, so a null item shows as "null".
	 */
	public String getItemText(int index)
	{
		return String.valueOf(items[index]);
	}
}

package com.prirara.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The device-type radio group of the setup screen.
 */
public class MyRadioGroup extends RadioGroup
{
	/**
	 * Adds nothing to RadioGroup. These constructors let layouts inflate it.
	 */
	public MyRadioGroup(Context context)
	{
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}

/*
 * Shows a swipeable selector that steps through the slaves enabled in the "MyPrefsFile"
 * preferences, plus an "ALL" entry. SetView builds a map from slave number to label and an array
 * of positions, then attaches a touch listener to the text view. On each touch-up the listener
 * sets StaticClass.send_device_num to the chosen slave number and passes the position, map and
 * array to the YBC_change callback. setYchange must be called before the first touch ends, because
 * ACTION_UP calls the callback without a null check.
 */
package com.prirara.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class YBC_MutiGallery
{
	/**
	 * Callback run after every touch-up with the selected position, the label map and the position
	 * array.
	 */
	interface YBC_change
	{
		public void YBC_changeL(int iArrayIndex, HashMap<Integer, String> map, int[] SInttArray);
	}

	private Activity activity;
	/**
	 * Counts the enabled slaves found by SetView, which also makes it the highest valid position
	 * in YBV_Muti_SInttArray.
	 */
	private int sum = 0;
	private int YBV_Muti_iArrayIndex = 0;
	private HashMap<Integer, String> map;

	/**
	 * Slot 0 holds 99 for "ALL", and slots 1 to sum hold enabled slave numbers in ascending order,
	 * so 17 slots cover all 16 slaves.
	 */
	private int[] YBV_Muti_SInttArray = new int[17];
	private TextView YBV_TGallery_textview;
	private Button YBV_Muti_BLeft, YBV_Muti_BRight;
	private String YBV_Muti_SString;
	/**
	 * Right drags add leading spaces only while the text is shorter than this many characters.
	 */
	private final int YBV_Muti_iTextViewMaxDisCh = 16;
	private int YBV_Muti_iTextViewDownX, YBV_Muti_iTextViewMoveX;
	private YBC_change Ychange;

	YBC_MutiGallery(Activity activity)
	{
		Log.i("YBC_MutiGallery",  "Begin");
		this.activity = activity;

		sum = 0;
		YBV_Muti_iArrayIndex = 0;

		YBV_TGallery_textview = (TextView) activity.findViewById(R.id.YBI_TGallery_textview);
	}

	public void setYchange(YBC_change YChange)
	{
		this.Ychange = YChange;
	}

	public void SetView()
	{
		SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile", Activity.MODE_PRIVATE);
		Boolean iINT_boolean = false;

		// Keyed by slave number, not by position, so lookups go through YBV_Muti_SInttArray first.
		map = new HashMap<Integer, String>();

		// index 0 always selects every slave
		map.put(99, "ALL");
		YBV_Muti_SInttArray[0] = 99;

		for (int i = 1; i <= 16; ++i)
		{
				YBV_Muti_SString = "WF200_BSlave" + i;
				// A slave is listed only when its WF200_BSlave flag is true. Its name comes from
				// WF200_ESlave with the same number, or "null" if that key is missing.
				iINT_boolean = settings.getBoolean(YBV_Muti_SString, false);

				if (iINT_boolean)
				{
					YBV_Muti_SString = "WF200_ESlave" + i;

					YBV_Muti_SString = settings.getString(YBV_Muti_SString, "null");
					// The pre-increment puts the first enabled slave in slot 1, leaving slot 0 for
					// "ALL".
					YBV_Muti_SInttArray[++sum] = i;

					// Slaves 1 to 10 get prefixes 0 to 9, and 11 to 16 get A to F. For example,
					// slave 3 named "Desk" becomes "2-Desk" and slave 12 becomes "B-...".
					switch (i) 
					{
					case 11:
						YBV_Muti_SString = "A-" + YBV_Muti_SString;
						break;
					case 12:
						YBV_Muti_SString = "B-" + YBV_Muti_SString;
						break;
					case 13:
						YBV_Muti_SString = "C-" + YBV_Muti_SString;
						break;
					case 14:
						YBV_Muti_SString = "D-" + YBV_Muti_SString;
						break;
					case 15:
						YBV_Muti_SString = "E-" + YBV_Muti_SString;
						break;
					case 16:
						YBV_Muti_SString = "F-" + YBV_Muti_SString;
						break;
					default:
						 YBV_Muti_SString = (i - 1) + "-" + YBV_Muti_SString;
						break;
					}
					map.put(i, YBV_Muti_SString);

					Log.i("GetString", YBV_Muti_SString);
				}
		}

		YBV_TGallery_textview.setHorizontallyScrolling(true);

		YBV_TGallery_textview.setText("ALL");
		YBV_TGallery_textview.setTextColor(Color.RED);
		YBV_TGallery_textview.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int eventaction = event.getAction();
				int X = (int) event.getX();

				switch (eventaction)
				{

				case MotionEvent.ACTION_DOWN:
					YBV_Muti_iTextViewDownX = X;
					YBV_Muti_iTextViewMoveX = X;

					Log.i("MOVE", "DOWN");
					break;

				case MotionEvent.ACTION_MOVE:
					// shift the text with padding spaces while dragging
					YBV_Muti_SString = (String) YBV_TGallery_textview.getText();

					if (X > YBV_Muti_iTextViewMoveX)
					{
						if (YBV_Muti_SString.length() < YBV_Muti_iTextViewMaxDisCh)
							YBV_Muti_SString = " " + YBV_Muti_SString;
					} else
					{
						YBV_Muti_SString = YBV_Muti_SString + " ";
					}

					if (YBV_Muti_iArrayIndex >= 0 && YBV_Muti_iArrayIndex <= sum)
						YBV_TGallery_textview.setText(YBV_Muti_SString);

					YBV_Muti_iTextViewMoveX = X;

					break;

				case MotionEvent.ACTION_UP:
					// swipe right selects the previous slave, swipe left the next one
					if (X > YBV_Muti_iTextViewDownX)
					{
						if (YBV_Muti_iArrayIndex >= 0)
						{
							if (YBV_Muti_iArrayIndex > 0)
								YBV_Muti_iArrayIndex--;

							// Position 0 resolves through key 99 to "ALL", so send_device_num
							// becomes 99 for that entry.
							YBV_Muti_SString = map.get(YBV_Muti_SInttArray[YBV_Muti_iArrayIndex]);
							StaticClass.send_device_num = YBV_Muti_SInttArray[YBV_Muti_iArrayIndex];
							YBV_TGallery_textview.setText(YBV_Muti_SString);
							Ychange.YBC_changeL(YBV_Muti_iArrayIndex, map, YBV_Muti_SInttArray);
						}
					} else
					{
						if (YBV_Muti_iArrayIndex <= sum)
						{
							// Clamps at sum, so a left swipe past the last enabled slave re-sends
							// the last selection instead of going out of range; a tap, with no
							// swipe, re-sends the current one.
							if (YBV_Muti_iArrayIndex < sum && X < YBV_Muti_iTextViewDownX)
								YBV_Muti_iArrayIndex++;

							YBV_Muti_SString = map.get(YBV_Muti_SInttArray[YBV_Muti_iArrayIndex]);
							StaticClass.send_device_num = YBV_Muti_SInttArray[YBV_Muti_iArrayIndex];
							YBV_TGallery_textview.setText(YBV_Muti_SString);
							Ychange.YBC_changeL(YBV_Muti_iArrayIndex, map, YBV_Muti_SInttArray);
						}
					}

					break;
				}

				// Returning true consumes the DOWN event, so this view keeps receiving MOVE and UP
				// for the same gesture.
				return true;
			}
		});
	}
}

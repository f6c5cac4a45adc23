/*
 * Lets the user choose an LED colour order and an IC type on two wheels and type a pixel count.
 * The values are loaded from the "MyPrefsFile" preferences and written back there in onPause. Each
 * choice is also copied into StaticClass fields (SpiSequence, SPIicType, SetupSpiEditValue) for
 * other code to read. onCreate has to look up the views before setupView and setListener run,
 * because both of them use those views. The pixel count is limited to 16..1024 only when the
 * screen pauses, so while the user types, the field can hold any digits.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;
import com.prirara.wheelview.ArrayWheelAdapter;
import com.prirara.wheelview.OnWheelChangedListener;
import com.prirara.wheelview.WheelView;

public class YBC_SpiSetup extends Activity
{
	
	 EditText edt1;
	 RadioGroup rg;
	 
	 /**
	  * Opened in setupView and used again in onPause, so setupView must run before the screen can
	  * pause.
	  */
	 private SharedPreferences YBV_preferences;
	 private WheelView sequence;
	 private WheelView icType;
	 /**
	  * Wheel indexes that are kept in step by the listeners and saved under WFI300_LEDSque and
	  * WFI300_ICType in onPause.
	  */
	 private int currentWheelViewItem1;
	 private int currentWheelViewItem2;
	 private String YBV_Spi_STempString;
	 
	 @Override
	public void onCreate(Bundle savedInstanceState)
	 {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_spiset);
		
		edt1 = (EditText) findViewById(R.id.editText1);
		sequence = (WheelView)findViewById(R.id.wvSequence);
		icType = (WheelView)findViewById(R.id.wvICType);

		Log.i("YBC_SpiSetup","Begin");
		setupView();
		setListener();
	 }
	
	 private void setupView()
	{
		
	 	String[] seqArray = {"RGB","RBG","GRB","GBR","BRG","BGR"};
	 	String[] ICArray = {"LDP6803","TM1803","UCS1903","WS2811","TM1812",
	 			"TM1809","WS2801","TLS3001","TLS3008","P9813"};
		ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(this, seqArray);

	 	YBV_preferences = getSharedPreferences("MyPrefsFile", Activity.MODE_PRIVATE);
		sequence.setViewAdapter(adapter1);
		sequence.setCyclic(false);
		sequence.setVisibleItems(seqArray.length);
		ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(this, ICArray);
		icType.setViewAdapter(adapter2);
		icType.setCyclic(false);
		// Ten names with three taken away shows 7 rows at once, so the IC wheel has to scroll to
		// reach the rest.
		icType.setVisibleItems(ICArray.length-3);
		// With nothing saved yet, both wheels start at index 0 and the pixel count starts at 16,
		// which is also the lower limit that onPause applies.
		currentWheelViewItem1 = YBV_preferences.getInt("WFI300_LEDSque", 0);
		currentWheelViewItem2 = YBV_preferences.getInt("WFI300_ICType", 0);
		int s=YBV_preferences.getInt("WFI300_PixNumber", 16);

		YBV_Spi_STempString = ""+s;
		
		edt1.setText(YBV_Spi_STempString);
		// The phone input type brings up a numeric keypad.
		edt1.setInputType(InputType.TYPE_CLASS_PHONE);

		Log.i("WFI300_LEDSque",""+currentWheelViewItem1);
		Log.i("WFI300_ICType",""+currentWheelViewItem2);
		Log.i("WFI300_PixNumber",""+YBV_Spi_STempString);

		sequence.setCurrentItem(currentWheelViewItem1);
		icType.setCurrentItem(currentWheelViewItem2);
		// The wheel listeners are added later, so the loaded order and IC type are published here.
		StaticClass.SpiSequence = currentWheelViewItem1;
		// SPIicType counts from 1, not from 0: wheel index 0 gives 1 and index 9 gives 10. The
		// listener below keeps the same offset.
		StaticClass.SPIicType = currentWheelViewItem2 + 1;
		
	}	
	private void setListener() 
	{
		sequence.addChangingListener(new OnWheelChangedListener() 
		{

			public void onChanged(WheelView wheel, int oldValue, int newValue) 
			{
				StaticClass.SpiSequence=newValue;
				currentWheelViewItem1=newValue;

			}

		});

		icType.addChangingListener(new OnWheelChangedListener() 
		{

			public void onChanged(WheelView wheel, int oldValue, int newValue) 
			{
				StaticClass.SPIicType=newValue+1;
				currentWheelViewItem2=newValue;

			}

		});

		edt1.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
			{

				Log.i("YB_ADisplayInfo", start+" "+s.toString()+" "+count);

						}


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				int U;

				Log.i("YB_ADisplayInfo1",start+" "+s.toString()+" "+before);
				// before == 0 means text was only inserted, not replaced. Only the first inserted
				// character is checked. For example, typing 'a' after "12" (start 2) sets the text
				// back to "12" with the cursor at 2. Because the code keeps only
				// substring(0,start), any text after the insertion point is dropped as well.
				if(before == 0)
				{
					// 输入非数字字符时将其去掉
					U = s.charAt(start);
					if ( U > '9' || U < '0' )
					{
						String st=s.toString().substring(0,start);
						edt1.setText(st);
						edt1.setSelection(start);
					}	
				}


				
			}

			@Override
			public void afterTextChanged(Editable s) 
			{		

				YBV_Spi_STempString = s.toString();

				
			}});

		}
		 
	@Override
	protected void onResume() 
	{
		// Points the shared context at this screen while it is in the foreground.
		StaticClass.CurRunContext=this;
		
		super.onResume();
	}

	protected void onPause() 
	{
		super.onPause();	  
		  
		int tempInt;  
		  
		YBV_Spi_STempString = edt1.getText().toString();
		// Text that is empty or not a number falls back to 16. Then the value is limited to
		// 16..1024: "5" becomes 16, "2000" becomes 1024, and "300" stays 300.
		try
		{
			tempInt = Integer.valueOf(YBV_Spi_STempString);
		}
		catch(NumberFormatException e)
		{
			tempInt = 16;
		}
		
		if(tempInt<16)
		{
				tempInt = 16;
		}else if(tempInt>1024){
			tempInt = 1024;		
		}
		
		// The limited value is published before it is saved, so readers of StaticClass never see a
		// number outside 16..1024 from this screen.
		StaticClass.SetupSpiEditValue = tempInt;
		SharedPreferences.Editor editor = YBV_preferences.edit();
		
		editor.putInt("WFI300_LEDSque", currentWheelViewItem1);		
		editor.putInt("WFI300_ICType", currentWheelViewItem2);
		editor.putInt("WFI300_PixNumber", tempInt);
		// commit writes synchronously, so the values are on disk before onPause returns.
		editor.commit();

	}
 	  
 	public void back(View v)
	{
		finish();		  
	}
	
	public void help(View v)
	{
		Intent intent = new Intent();
		intent.setClass(YBC_SpiSetup.this, YBC_Help.class);
		startActivity(intent);			 
	}
		 
	 
}

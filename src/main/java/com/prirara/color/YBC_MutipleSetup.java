/*
 * Shows 16 numbered pairs of a checkbox and a text field, and keeps each pair's text and checked
 * state saved across visits in a private preferences file. onCreate loads the layout and opens the
 * preferences. InitClass then looks up the views and restores the saved text, checked state and
 * StaticClass.checkN flags, and only after that does onCreate attach one listener per checkbox.
 * Each listener enables or disables its field and mirrors the checkbox into StaticClass.checkN.
 * onPause writes every trimmed text and every StaticClass flag back under the keys WF200_ESlaveN
 * and WF200_BSlaveN, so the next InitClass reads exactly what was last saved.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;

/**
 * Slot N always means edtN with cBoxN, the preference keys WF200_ESlaveN and WF200_BSlaveN, and
 * StaticClass.checkN; changing one of these for a slot means changing all of them together.
 */
public class YBC_MutipleSetup extends Activity {
	public Bundle data = new Bundle();
	public Handler mThreadHandle=new Handler();
	String mode;
	/**
	 * Field N is editable only while checkbox N is checked, but its text is kept and saved either
	 * way.
	 */
	EditText edt1,edt2,edt3,edt4,edt5,edt6,edt7,edt8,edt9,edt10,edt11,edt12,edt13,edt14,edt15,edt16;
	CheckBox cBox1,cBox2,cBox3,cBox4,cBox5,cBox6,cBox7,cBox8,cBox9,cBox10,cBox11,cBox12,cBox13,cBox14,cBox15,cBox16;
	/**
	 * Opened in onCreate before InitClass runs, because InitClass reads from it and onPause later
	 * writes to it.
	 */
	private SharedPreferences YB_preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.i("YBC_MutipleSetup", "Begin");
		this.setContentView(R.layout.my_mutisetup);
		YB_preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// Needs the layout and YB_preferences from the two lines above, and must run before the
		// listeners below are attached, so that restoring checked boxes does not go through them.
		InitClass();
		
		//更改项目1
		cBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking enables the field and focuses it. Because InitClass turned on
				// select-all-on-focus, the old text comes up selected and typing replaces it.
				if (isChecked) {
					edt1.setEnabled(true);
					//焦点在ET被选中时
		            edt1.requestFocus();
		            // onPause persists this static flag, not the checkbox itself, so the flag must
		            // change on both branches to keep the two in step.
		            StaticClass.check1=true;
		            Log.i("CBOX1", "选中");
				}else {
					// Disabling leaves the text in place, and onPause still saves it, so the text
					// comes back if the box is checked again.
					edt1.setEnabled(false);
		            StaticClass.check1=false;
				}
				

			}
		});
		//更改项目2
		cBox2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt2.setEnabled(true);
					//焦点在ET被选中时
		            edt2.requestFocus();
		            StaticClass.check2=true;
		            Log.i("CBOX2", "选中");
				}else {
					edt2.setEnabled(false);
		            StaticClass.check2=false;
				}
				

			}
		});
		//更改项目3
		cBox3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt3.setEnabled(true);
					//焦点在ET被选中时
		            edt3.requestFocus();
		            StaticClass.check3=true;
		            Log.i("CBOX3", "选中");
				}else {
					edt3.setEnabled(false);
		            StaticClass.check3=false;
				}
				

			}
		});
		//更改项目4
		cBox4.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same handling as slot 1: on check, enable and focus edt4 and set check4; on
				// uncheck, disable edt4 and clear check4.
				if (isChecked) {
					edt4.setEnabled(true);
					//焦点在ET被选中时
		            edt4.requestFocus();
		            StaticClass.check4=true;
		            Log.i("CBOX4", "选中");
				}else {
					edt4.setEnabled(false);
		            StaticClass.check4=false;
				}
				

			}
		});
		//更改项目5
		cBox5.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt5.setEnabled(true);
					//焦点在ET被选中时
		            edt5.requestFocus();
		            StaticClass.check5=true;
		            Log.i("CBOX5", "选中");
				}else {
					edt5.setEnabled(false);
		            StaticClass.check5=false;
				}
				

			}
		});
		//更改项目6
		cBox6.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt6.setEnabled(true);
					//焦点在ET被选中时
		            edt6.requestFocus();
		            StaticClass.check6=true;
		            Log.i("CBOX6", "选中");
				}else {
					edt6.setEnabled(false);
		            StaticClass.check6=false;
				}
				

			}
		});
		//更改项目7
		cBox7.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt7.setEnabled(true);
					//焦点在ET被选中时
		            edt7.requestFocus();
		            StaticClass.check7=true;
		            Log.i("CBOX7", "选中");
				}else {
					edt7.setEnabled(false);
		            StaticClass.check7=false;
				}
				

			}
		});
		//更改项目8
		cBox8.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt8.setEnabled(true);
					//焦点在ET被选中时
		            edt8.requestFocus();
		            StaticClass.check8=true;
		            Log.i("CBOX8", "选中");
				}else {
					edt8.setEnabled(false);
		            StaticClass.check8=false;
				}
				

			}
		});
		//更改项目9
		cBox9.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt9.setEnabled(true);
					//焦点在ET被选中时
		            edt9.requestFocus();
		            StaticClass.check9=true;
		            Log.i("CBOX9", "选中");
				}else {
					edt9.setEnabled(false);
		            StaticClass.check9=false;
				}
				

			}
		});
		//更改项目10
		cBox10.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Slot 10 follows the same steps, tied to edt10 and StaticClass.check10.
				if (isChecked) {
					edt10.setEnabled(true);
					//焦点在ET被选中时
		            edt10.requestFocus();
		            StaticClass.check10=true;
		            Log.i("CBOX10", "选中");
				}else {
					edt10.setEnabled(false);
		            StaticClass.check10=false;
				}
				

			}
		});
		//更改项目11
		cBox11.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt11.setEnabled(true);
					//焦点在ET被选中时
		            edt11.requestFocus();
		            StaticClass.check11=true;
		            Log.i("CBOX11", "选中");
				}else {
					edt11.setEnabled(false);
		            StaticClass.check11=false;
				}
				

			}
		});
		//更改项目12
		cBox12.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt12.setEnabled(true);
					//焦点在ET被选中时
		            edt12.requestFocus();
		            StaticClass.check12=true;
		            Log.i("CBOX12", "选中");
				}else {
					edt12.setEnabled(false);
		            StaticClass.check12=false;
				}
				

			}
		});
		//更改项目13
		cBox13.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt13.setEnabled(true);
					//焦点在ET被选中时
		            edt13.requestFocus();
		            StaticClass.check13=true;
		            Log.i("CBOX13", "选中");
				}else {
					edt13.setEnabled(false);
		            StaticClass.check13=false;
				}
				

			}
		});
		//更改项目14
		cBox14.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt14.setEnabled(true);
					//焦点在ET被选中时
		            edt14.requestFocus();
		            StaticClass.check14=true;
		            Log.i("CBOX14", "选中");
				}else {
					edt14.setEnabled(false);
		            StaticClass.check14=false;
				}
				

			}
		});
		//更改项目15
		cBox15.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					edt15.setEnabled(true);
					//焦点在ET被选中时
		            edt15.requestFocus();
		            StaticClass.check15=true;
		            Log.i("CBOX15", "选中");
				}else {
					edt15.setEnabled(false);
		            StaticClass.check15=false;
				}
				

			}
		});		
		//更改项目16
		cBox16.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Slot 16, the last pair. It matches the earlier ones, so every one of the sixteen
				// flags is kept in step with its checkbox.
				if (isChecked) {
					edt16.setEnabled(true);
					//焦点在ET被选中时
		            edt16.requestFocus();
		            StaticClass.check16=true;
		            Log.i("CBOX16", "选中");
				}else {
					edt16.setEnabled(false);
		            StaticClass.check16=false;
				}
				

			}
		});		
	}	
	
	/**
	 * Runs only from onCreate. It looks up the views, sets select-all-on-focus, disables all
	 * fields, then restores each slot from preferences in order 1 to 16.
	 */
	private void InitClass()
	{
		// findViewById returns null when an id is missing from my_mutisetup, and the
		// setSelectAllOnFocus or setEnabled calls below would then throw a NullPointerException.
		cBox1 = (CheckBox)findViewById(R.id.checkbox1);
		cBox2 = (CheckBox)findViewById(R.id.checkbox2);
		cBox3 = (CheckBox)findViewById(R.id.checkbox3);
		edt1 = (EditText)findViewById(R.id.textview_input1);
		edt2 = (EditText)findViewById(R.id.textview_input2);
		edt3 = (EditText)findViewById(R.id.textview_input3);
		edt4 = (EditText)findViewById(R.id.textview_input4);
		cBox4 = (CheckBox)findViewById(R.id.checkbox4);
		edt5 = (EditText)findViewById(R.id.textview_input5);
		cBox5 = (CheckBox)findViewById(R.id.checkbox5);
		edt6 = (EditText)findViewById(R.id.textview_input6);
		cBox6 = (CheckBox)findViewById(R.id.checkbox6);
		edt7 = (EditText)findViewById(R.id.textview_input7);
		cBox7 = (CheckBox)findViewById(R.id.checkbox7);
		edt8 = (EditText)findViewById(R.id.textview_input8);
		cBox8 = (CheckBox)findViewById(R.id.checkbox8);
		edt9 = (EditText)findViewById(R.id.textview_input9);
		cBox9 = (CheckBox)findViewById(R.id.checkbox9);
		edt10 = (EditText)findViewById(R.id.textview_input10);
		cBox10 = (CheckBox)findViewById(R.id.checkbox10);
		edt11 = (EditText)findViewById(R.id.textview_input11);
		cBox11 = (CheckBox)findViewById(R.id.checkbox11);
		edt12 = (EditText)findViewById(R.id.textview_input12);
		cBox12 = (CheckBox)findViewById(R.id.checkbox12);
		edt13 = (EditText)findViewById(R.id.textview_input13);
		cBox13 = (CheckBox)findViewById(R.id.checkbox13);
		edt14 = (EditText)findViewById(R.id.textview_input14);
		cBox14 = (CheckBox)findViewById(R.id.checkbox14);
		edt15 = (EditText)findViewById(R.id.textview_input15);
		cBox15 = (CheckBox)findViewById(R.id.checkbox15);
		edt16 = (EditText)findViewById(R.id.textview_input16);
		cBox16 = (CheckBox)findViewById(R.id.checkbox16);
		
		// With this set, focusing a field selects its whole text, which the check listeners and
		// the restore step below rely on when they call requestFocus.
		edt1.setSelectAllOnFocus(true);
		edt2.setSelectAllOnFocus(true);
		edt3.setSelectAllOnFocus(true);
		edt4.setSelectAllOnFocus(true);
		edt5.setSelectAllOnFocus(true);
		edt6.setSelectAllOnFocus(true);
		edt7.setSelectAllOnFocus(true);
		edt8.setSelectAllOnFocus(true);
		edt9.setSelectAllOnFocus(true);
		edt10.setSelectAllOnFocus(true);
		edt11.setSelectAllOnFocus(true);
		edt12.setSelectAllOnFocus(true);
		edt13.setSelectAllOnFocus(true);
		edt14.setSelectAllOnFocus(true);
		edt15.setSelectAllOnFocus(true);
		edt16.setSelectAllOnFocus(true);
		
		// All fields start disabled to match unchecked boxes; the restore step below re-enables
		// only the slots whose saved flag is true.
		edt1.setEnabled(false);
		edt2.setEnabled(false);
		edt3.setEnabled(false);		
		edt4.setEnabled(false);
		edt5.setEnabled(false);
		edt6.setEnabled(false);		
		edt7.setEnabled(false);
		edt8.setEnabled(false);
		edt9.setEnabled(false);		
		edt10.setEnabled(false);
		edt11.setEnabled(false);
		edt12.setEnabled(false);		
		edt13.setEnabled(false);
		edt14.setEnabled(false);
		edt15.setEnabled(false);		
		edt16.setEnabled(false);
		
		// Default for every WF200_BSlaveN lookup, so a slot that was never saved starts unchecked.
		// The next line also loads StaticClass.mode from WF200_Mode, falling back to 1 when the
		// key is absent.
		Boolean bval = false;

	    // 读取配置
	    StaticClass.mode = YB_preferences.getInt("WF200_Mode", 1);
	    // A missing key yields null, and setText(null) leaves the field empty, so a first visit
	    // shows sixteen empty, disabled fields.
	    String tempString = YB_preferences.getString("WF200_ESlave1", null);
	    Boolean tempBool = YB_preferences.getBoolean("WF200_BSlave1", bval);
	    edt1.setText(tempString);
		// Each checked slot calls requestFocus in turn, so focus ends on the highest-numbered
		// checked slot. For example, with slots 3 and 7 saved as checked, edt7 holds focus when
		// the screen appears.
		if (tempBool) {
			edt1.setEnabled(true);
			//焦点在ET被选中时
            edt1.requestFocus();
			// No listener is attached yet, so setChecked triggers nothing here, and the flag has
			// to be set by hand on the next line.
			cBox1.setChecked(true);
			// Only set to true here. A slot saved as unchecked keeps whatever value
			// StaticClass.check1 already held in this process.
			StaticClass.check1=true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave2", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave2", bval);
	    edt2.setText(tempString);
		if (tempBool) {
			edt2.setEnabled(true);
			//焦点在ET被选中时
            edt2.requestFocus();
			cBox2.setChecked(true);
			StaticClass.check2=true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave3", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave3", bval);
	    edt3.setText(tempString);
		if (tempBool) {
			edt3.setEnabled(true);
			//焦点在ET被选中时
            edt3.requestFocus();
			cBox3.setChecked(true);
			StaticClass.check3=true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave4", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave4", bval);
	    edt4.setText(tempString);
		if (tempBool) {
			edt4.setEnabled(true);
			//焦点在ET被选中时
            edt4.requestFocus();
			cBox4.setChecked(true);
			StaticClass.check4=true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave5", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave5", bval);
	    edt5.setText(tempString);
		if (tempBool) {
			edt5.setEnabled(true);
			//焦点在ET被选中时
            edt5.requestFocus();
			cBox5.setChecked(true);
			StaticClass.check5=true;
		} 

		// Slots 6 to 16 repeat the same read-then-restore steps with their own keys and fields.
		tempString = YB_preferences.getString("WF200_ESlave6", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave6", bval);
	    edt6.setText(tempString);
		if (tempBool) {
			edt6.setEnabled(true);
			//焦点在ET被选中时
            edt6.requestFocus();
			cBox6.setChecked(true);
			StaticClass.check6 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave7", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave7", bval);
	    edt7.setText(tempString);
		if (tempBool) {
			edt7.setEnabled(true);
			//焦点在ET被选中时
            edt7.requestFocus();
			cBox7.setChecked(true);
			StaticClass.check7 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave8", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave8", bval);
	    edt8.setText(tempString);
		if (tempBool) {
			edt8.setEnabled(true);
			//焦点在ET被选中时
            edt8.requestFocus();
			cBox8.setChecked(true);
			StaticClass.check8 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave9", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave9", bval);
	    edt9.setText(tempString);
		if (tempBool) {
			edt9.setEnabled(true);
			//焦点在ET被选中时
            edt9.requestFocus();
			cBox9.setChecked(true);
			StaticClass.check9 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave10", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave10", bval);
	    edt10.setText(tempString);
		if (tempBool) {
			edt10.setEnabled(true);
			//焦点在ET被选中时
            edt10.requestFocus();
			cBox10.setChecked(true);
			StaticClass.check10 = true;
		} 

		tempString = YB_preferences.getString("WF200_ESlave11", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave11", bval);
	    edt11.setText(tempString);
		if (tempBool) {
			edt11.setEnabled(true);
			//焦点在ET被选中时
            edt11.requestFocus();
			cBox11.setChecked(true);
			StaticClass.check11 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave12", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave12", bval);
	    edt12.setText(tempString);
		if (tempBool) {
			edt12.setEnabled(true);
			//焦点在ET被选中时
            edt12.requestFocus();
			cBox12.setChecked(true);
			StaticClass.check12 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave13", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave13", bval);
	    edt13.setText(tempString);
		if (tempBool) {
			edt13.setEnabled(true);
			//焦点在ET被选中时
            edt13.requestFocus();
			cBox13.setChecked(true);
			StaticClass.check13 = true;
		}
		
	    tempString = YB_preferences.getString("WF200_ESlave14", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave14", bval);
	    edt14.setText(tempString);
		if (tempBool) {
			edt14.setEnabled(true);
			//焦点在ET被选中时
            edt14.requestFocus();
			cBox14.setChecked(true);
			StaticClass.check14 = true;
		} 

		tempString = YB_preferences.getString("WF200_ESlave15", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave15", bval);
	    edt15.setText(tempString);
		if (tempBool) {
			edt15.setEnabled(true);
			//焦点在ET被选中时
            edt15.requestFocus();
			cBox15.setChecked(true);
			StaticClass.check15 = true;
		}
		
	    // Slot 16 is restored last, so if it was checked, edt16 takes focus over any earlier
	    // checked slot.
	    tempString = YB_preferences.getString("WF200_ESlave16", null);
	    tempBool = YB_preferences.getBoolean("WF200_BSlave16", bval);
	    edt16.setText(tempString);
		if (tempBool) {
			edt16.setEnabled(true);
			//焦点在ET被选中时
            edt16.requestFocus();
			cBox16.setChecked(true);
			StaticClass.check16 = true;
		}
	}
		
    @Override
    protected void onResume() {
        Log.i("YBC_MutipleSetup.java", "onResume");

        // Stores this activity in the shared static field before super.onResume, so other code
        // that reads StaticClass.CurRunContext sees this screen while it is in front.
        StaticClass.CurRunContext = this;

        super.onResume();
    }
	@Override
	protected void onPause() {
        Log.i("Mutiple2", "over");
		
		// The editor collects all writes below, and they are stored together by the commit at the
		// end of this method.
		SharedPreferences.Editor editor = YB_preferences.edit();
        editor.commit();

		String username1, username2, username3, username4;
		String username5, username6, username7, username8;
		String username9, username10, username11, username12;
		String username13, username14, username15, username16;
		
		// Each text is trimmed before saving. For example, "  abc " is stored as "abc", and a
		// field holding only spaces is stored as an empty string, which reloads as an empty field.
		username1 = edt1.getText().toString().trim();
		username2 = edt2.getText().toString().trim();
		username3 = edt3.getText().toString().trim();
		username4 = edt4.getText().toString().trim();
		username5 = edt5.getText().toString().trim();
		username6 = edt6.getText().toString().trim();
		username7 = edt7.getText().toString().trim();
		username8 = edt8.getText().toString().trim();
		username9 = edt9.getText().toString().trim();
		username10 = edt10.getText().toString().trim();
		username11 = edt11.getText().toString().trim();
		username12 = edt12.getText().toString().trim();
		username13 = edt13.getText().toString().trim();
		username14 = edt14.getText().toString().trim();
		username15 = edt15.getText().toString().trim();
		username16 = edt16.getText().toString().trim();
		
		// Text is saved for all sixteen slots whether or not they are checked, so unchecking a box
		// never loses its text.
		editor.putString("WF200_ESlave1", username1);
		editor.putString("WF200_ESlave2", username2);
		editor.putString("WF200_ESlave3", username3);
		editor.putString("WF200_ESlave4", username4);
		editor.putString("WF200_ESlave5", username5);
		editor.putString("WF200_ESlave6", username6);
		editor.putString("WF200_ESlave7", username7);
		editor.putString("WF200_ESlave8", username8);
		editor.putString("WF200_ESlave9", username9);
		editor.putString("WF200_ESlave10", username10);
		editor.putString("WF200_ESlave11", username11);
		editor.putString("WF200_ESlave12", username12);
		editor.putString("WF200_ESlave13", username13);
		editor.putString("WF200_ESlave14", username14);
		editor.putString("WF200_ESlave15", username15);
		editor.putString("WF200_ESlave16", username16);
		
		// These flags come from StaticClass rather than reading the checkboxes. InitClass and the
		// listeners keep them equal to the visible check state.
		editor.putBoolean("WF200_BSlave1", StaticClass.check1);
		editor.putBoolean("WF200_BSlave2", StaticClass.check2);
		editor.putBoolean("WF200_BSlave3", StaticClass.check3);
		editor.putBoolean("WF200_BSlave4", StaticClass.check4);
		editor.putBoolean("WF200_BSlave5", StaticClass.check5);
		editor.putBoolean("WF200_BSlave6", StaticClass.check6);
		editor.putBoolean("WF200_BSlave7", StaticClass.check7);
		editor.putBoolean("WF200_BSlave8", StaticClass.check8);
		editor.putBoolean("WF200_BSlave9", StaticClass.check9);
		editor.putBoolean("WF200_BSlave10", StaticClass.check10);
		editor.putBoolean("WF200_BSlave11", StaticClass.check11);
		editor.putBoolean("WF200_BSlave12", StaticClass.check12);
		editor.putBoolean("WF200_BSlave13", StaticClass.check13);
		editor.putBoolean("WF200_BSlave14", StaticClass.check14);
		editor.putBoolean("WF200_BSlave15", StaticClass.check15);
		editor.putBoolean("WF200_BSlave16", StaticClass.check16);
        // commit writes to storage synchronously on the UI thread and returns whether it
        // succeeded. That result is not checked here, so a failed write goes unnoticed.
        editor.commit();
        
		// The save above runs before super.onPause. It runs on every pause, including when this
		// screen opens the help screen or finishes.
		super.onPause();
	}
	
	/**
	 * Takes a View, the form of a click handler. finish closes the screen, and the resulting
	 * onPause saves all sixteen slots first.
	 */
	public void back(View v)
	{
		finish();
	}
	
	/**
	 * Opens YBC_Help with an explicit intent. This activity pauses but stays on the back stack, so
	 * its values are saved and the same slots reappear on return.
	 */
	public void help(View v)
	{
		Intent intent = new Intent();
     	intent.setClass(this, YBC_Help.class);
     	startActivity(intent);
	}
	

}

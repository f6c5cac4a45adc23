/*
 * Drives the run screen of the WF300 strip: each key press writes a key code into the shared
 * StaticClass state, adjusts the speed kept there, plays the click sound when sound is on, and
 * hands a send message to SendMSGThread's handler, which does the network write. The switch state
 * in StaticClass.switch_bool outlives this activity, so setRightColor runs at creation, after each
 * switch press and on resume to keep the icon and the enabled keys in line with it. onResume also
 * reloads the strip's setup values from the preferences before any key is pressed.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;

/**
 * WF300 run screen: switch, mode and speed keys of the SPI strip. Each key sets
 * StaticClass.Key_Num1 (1 off, 2 on, 3 mode up, 4 mode down, 5 speed up, 6 speed down) and the
 * send thread then writes an spi_getAll frame.
 */
public class YBC_RunSpi extends Activity {
	ImageView ImageV_Switch;
	Button ModeAdd, ModeReduce, SpeedAdd, SpeedReduce;
	TextView tvSpeed;
	/**
	 * Created and loaded once in onCreate and released in onDestroy; hit is the sample id that
	 * load returned, which every key press plays.
	 */
	SoundPool spool;
	int hit;//播放声音
	/**
	 * One Bundle is reused for every message; sendMsg overwrites its three colour keys each time
	 * before attaching it.
	 */
	public Bundle data = new Bundle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_spirun);
		ImageV_Switch = (ImageView) findViewById(R.id.ivSwicth);
		ModeAdd = (Button) findViewById(R.id.ModeAdd);
		ModeReduce = (Button) findViewById(R.id.ModeReduce);
		SpeedAdd = (Button) findViewById(R.id.SpeedAdd);
		SpeedReduce = (Button) findViewById(R.id.SpeedReduce);
		tvSpeed = (TextView) findViewById(R.id.tvSpeed);
		// Shows the speed from an earlier visit, since bar_No1 lives in StaticClass and not in
		// this activity.
		tvSpeed.setText(StaticClass.bar_No1 + "");
		spool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		hit = spool.load(this, R.raw.boom, 0);
		ImageV_Switch.setOnClickListener(keys);
		ModeAdd.setOnClickListener(keys);
		ModeReduce.setOnClickListener(keys);
		SpeedAdd.setOnClickListener(keys);
		SpeedReduce.setOnClickListener(keys);
		// With the stored switch off, the mode and speed keys start disabled.
		setRightColor();
	}

	OnClickListener keys = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ivSwicth:
				// Toggling decides the code: turning on sends 2, turning off sends 1, and the icon
				// and key states follow at once.
				StaticClass.switch_bool = !StaticClass.switch_bool;
				StaticClass.Key_Num1 = StaticClass.switch_bool ? 2 : 1;
				setRightColor();
				break;
			case R.id.ModeAdd:
				StaticClass.Key_Num1 = 3;
				break;
			case R.id.ModeReduce:
				StaticClass.Key_Num1 = 4;
				break;
			case R.id.SpeedAdd:
				StaticClass.Key_Num1 = 5;
				// Speed stays within 1..100: at 100 a further press still sends code 5 but the
				// value stays 100.
				StaticClass.bar_No1 = Math.min(100, StaticClass.bar_No1 + 1);
				break;
			case R.id.SpeedReduce:
				StaticClass.Key_Num1 = 6;
				// At 1 a further press still sends code 6 with the value left at 1.
				StaticClass.bar_No1 = Math.max(1, StaticClass.bar_No1 - 1);
				break;
			}
			// Refreshed after every key, including the switch and mode keys, which leave the value
			// unchanged.
			tvSpeed.setText(StaticClass.bar_No1 + "");
			if (StaticClass.GetSound())
				spool.play(hit, 0.3f, 0.3f, 0, 0, 1f);
			// With Wi-Fi up but no socket the press changes only the shared state: nothing is sent
			// and no notice appears.
			if (StaticClass.isWifi_Connect) {
				if (StaticClass.isSocet_Connect) {
					sendMsg(StaticClass.MSG_SOCET_SENDMSG);
				}
			} else {
				Toast tom = Toast.makeText(getApplication(), "No WiFi", 100);
				tom.setGravity(Gravity.TOP, 0, 0);
				tom.show();
			}
		}
	};

	/* 开关图标；关闭时模式和速度键不可用 */
	private void setRightColor() {
		ImageV_Switch.setImageResource(StaticClass.switch_bool ? R.drawable.on1 : R.drawable.off1);
		ModeAdd.setEnabled(StaticClass.switch_bool);
		ModeReduce.setEnabled(StaticClass.switch_bool);
		SpeedAdd.setEnabled(StaticClass.switch_bool);
		SpeedReduce.setEnabled(StaticClass.switch_bool);
	}

	@Override
	protected void onResume() {
		// Marks this screen as the current one in the shared state.
		StaticClass.CurRunContext = this;
		// The WF300 settings that YBC_SpiSetup saves, with its defaults.
		SharedPreferences YBV_preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		StaticClass.SpiSequence = YBV_preferences.getInt("WFI300_LEDSque", 0);
		// The stored IC type index is shifted by one, so the default 0 becomes type 1.
		StaticClass.SPIicType = YBV_preferences.getInt("WFI300_ICType", 0) + 1;
		StaticClass.SetupSpiEditValue = YBV_preferences.getInt("WFI300_PixNumber", 16);
		setRightColor();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded sample; no click can play after this.
		spool.release();
		super.onDestroy();
	}

	// The thread sends only a filled cache, so the message carries the colour like YBC_CD's.
	public void sendMsg(int m) {
		Message msg = new Message();
		msg.what = m;
		data.putInt("red", StaticClass.red);
		data.putInt("green", StaticClass.green);
		data.putInt("blue", StaticClass.blue);
		msg.setData(data);
		// mThreadHandle must already be set by the send thread when a key is pressed, or this call
		// has no handler to use.
		SendMSGThread.mThreadHandle.sendMessage(msg);
	}

	/**
	 * Replaces this screen with the setup screen; finish() removes it from the back stack, so
	 * going back from setup does not return here.
	 */
	public void menu_setup(View v) {
		Intent intent = new Intent();
		intent.setClass(this, YBC_Setup.class);
		startActivity(intent);
		finish();
	}
}

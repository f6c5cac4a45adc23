/*
 * Drives the SPI settings and run screens through the test host. The first test turns wheels and
 * edits the pixel count, then checks the values published in StaticClass and saved in MyPrefsFile.
 * The second test seeds saved settings, connects, and reads the frames that the run keys send,
 * byte by byte.
 */
package com.prirara.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.magiccolor.R;
import com.prirara.AppHost;
import com.prirara.staciClass.StaticClass;
import com.prirara.thread.SendMSGThread;
import com.prirara.wheelview.WheelView;

import org.junit.Test;

public class SpiTest extends AppHost {

	/** Drags a wheel up by a number of its rows. */
	private static void dragUp(WheelView wheel, int rows, int visibleRows) {
		// A row is the wheel height over the visible rows. The drag starts on the bottom pixel and
		// ends one pixel past whole rows: a 600-pixel wheel with 6 rows, dragged 2 rows, goes from
		// 599 to 398.
		float row = wheel.getHeight() / (float) visibleRows, y = wheel.getHeight() - 1;
		touch(wheel, MotionEvent.ACTION_DOWN, 5, y);
		touch(wheel, MotionEvent.ACTION_MOVE, 5, y - rows * row - 1);
		touch(wheel, MotionEvent.ACTION_UP, 5, y - rows * row - 1);
	}

	@Test
	public void settingsAreSavedClampedAndPublished() throws Exception {
		YBC_Setup setup = open(splash());
		SharedPreferences prefs = setup.getSharedPreferences("MyPrefsFile", 0);
		YBC_SpiSetup spi = tap(setup, R.id.pi);
		dragUp(spi.findViewById(R.id.wvSequence), 2, 6);
		assertEquals(2, StaticClass.SpiSequence);
		dragUp(spi.findViewById(R.id.wvSequence), 5, 6); // stops at the last order
		assertEquals(5, StaticClass.SpiSequence);
		dragUp(spi.findViewById(R.id.wvICType), 1, 7);
		// The published IC type is one above the saved one: 2 here, 1 in prefs below.
		assertEquals(2, StaticClass.SPIicType);

		EditText count = spi.findViewById(R.id.editText1);
		assertEquals("16", count.getText().toString());
		// The appended non-digit is rejected.
		count.getText().append("x");
		assertEquals("16", count.getText().toString());
		count.setText("2000");
		leave(spi);
		// 2000 is clamped to 1024, and that value is both published and saved.
		assertEquals(1024, StaticClass.SetupSpiEditValue);
		assertEquals(1024, prefs.getInt("WFI300_PixNumber", 0));
		assertEquals(5, prefs.getInt("WFI300_LEDSque", 0));
		assertEquals(1, prefs.getInt("WFI300_ICType", 0));

		StaticClass.SpiSequence = StaticClass.SPIicType = 0; // as after a restart
		spi = tap(setup, R.id.wf300_spi);
		assertEquals("1024", ((EditText) spi.findViewById(R.id.editText1)).getText().toString());
		((EditText) spi.findViewById(R.id.editText1)).setText("5");
		leave(spi); // the wheels were not turned: the saved order and IC type are published
		// A count of 5 is published as 16, the default shown on first opening.
		assertEquals(16, StaticClass.SetupSpiEditValue);
		assertEquals(5, StaticClass.SpiSequence);
		assertEquals(2, StaticClass.SPIicType);
	}

	@Test
	public void runKeysSendSpiFramesWithTheSavedSettings() throws Exception {
		app().getSharedPreferences("MyPrefsFile", 0).edit().putInt("rg", 3).putInt("WFI300_LEDSque", 2)
				.putInt("WFI300_ICType", 3).putInt("WFI300_PixNumber", 300).commit();
		wifi(true);
		YBC_RunSpi run = open(splash()); // the launcher opens the WF300 run screen, not its settings
		// Waits until both the connection flag and the send thread's handler are set.
		waitFor(() -> StaticClass.isSocet_Connect && SendMSGThread.mThreadHandle != null);
		run.menu_setup(null);
		YBC_Setup setup = open(shadowOf(run).getNextStartedActivity());
		setup.findViewById(R.id.simulation).performClick();
		run = tap(setup, R.id.radio_spi);

		View speedUp = run.findViewById(R.id.SpeedAdd);
		assertFalse(speedUp.isEnabled()); // switched off
		run.findViewById(R.id.ivSwicth).performClick();
		byte[] f = frame();
		// Expected frame after switching on: AA 55, 81, 4, then the pixel count 300 as high byte 1
		// and low byte 0x2C, then 2, speed 50 and 2.
		int[] fields = { 0xAA, 0x55, 0x81, 4, 300 >> 8, 300 & 0xFF, 2, 50, 2 };
		int check = 0;
		for (int i = 0; i < fields.length; i++) {
			assertEquals("byte " + i, fields[i], f[i] & 0xFF);
			check += fields[i];
		}
		// Here the bytes sum to 487, and 487 mod 255 is 232.
		assertEquals("check byte", check % 0xFF, f[9] & 0xFF); // summed over the bytes sent

		speedUp.performClick();
		assertEquals("51", ((TextView) run.findViewById(R.id.tvSpeed)).getText().toString());
		f = frame();
		assertEquals(5, f[6]);
		// Byte 6 differs by key (2 on switching on, 5 on speed-up, 6 on speed-down), and byte 7
		// matches the speed shown.
		assertEquals(51, f[7]);

		// With bar_No1 at 1, the reduce key is expected to send speed 1, not 0.
		StaticClass.bar_No1 = 1;
		run.findViewById(R.id.SpeedReduce).performClick();
		f = frame();
		assertEquals(6, f[6]);
		assertEquals(1, f[7]); // the speed stays within 1 to 100
	}
}

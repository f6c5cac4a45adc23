/*
 * Checks where the launcher's splash leads and what it sets in the shared state, with the device
 * choice written to the preferences beforehand as if saved by an earlier run.
 */
package com.prirara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prirara.color.YBC_CD;
import com.prirara.color.YBC_RunSpi;
import com.prirara.color.YBC_Setup;
import com.prirara.staciClass.StaticClass;

import org.junit.Test;

public class StartTest extends AppHost {

	private static void saveDevice(int rg) {
		app().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("rg", rg).commit();
	}

	@Test
	public void firstLaunchOpensSetupAndTheSendThreadConnects() throws Exception {
		wifi(true);
		assertEquals(YBC_Setup.class.getName(), splash().getComponent().getClassName());
		// Accepting and closing at once is enough, since only the successful connect is checked.
		led.accept().close();
		waitFor(() -> StaticClass.isSocet_Connect);
		assertTrue(StaticClass.Thread_Is_Set);
	}

	@Test
	public void savedDeviceTypeOpensItsScreen() {
		String[] screens = { YBC_CD.class.getName(), YBC_CD.class.getName(), YBC_RunSpi.class.getName(), YBC_CD.class.getName() };
		int[] modes = { 1, 2, 3, 4 };
		int[] devices = { 0, 0x63, 0x81, 0 };
		// Each pass runs the splash anew, which reads the saved rg again.
		for (int rg = 1; rg <= 4; rg++) {
			saveDevice(rg);
			assertEquals(screens[rg - 1], splash().getComponent().getClassName());
			assertEquals(modes[rg - 1], StaticClass.modechoose);
			assertEquals(devices[rg - 1], StaticClass.send_device_num);
		}
		// After the loop the splash has left the WF103 mode stored as 1.
		assertEquals(1, app().getSharedPreferences("MyPrefsFile", 0).getInt("WF103_Mode", 0));
	}

	@Test
	public void unknownDeviceTypeOpensNothing() {
		saveDevice(7);
		// A type outside 1..4 still finishes the splash but starts no activity, so the next
		// started intent is null.
		assertNull(splash());
	}
}

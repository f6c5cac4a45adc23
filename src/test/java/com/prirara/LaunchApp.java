package com.prirara;

import android.app.Activity;

import com.prirara.staciClass.StaticClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the app on its host as a phone would, against the LED controller
 * stand-in (java stubs/LedController.java) on 127.0.0.1, port -Dled.port or 5000.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		// Set before the splash so the send thread connects to this address.
		StaticClass.IP = "127.0.0.1";
		// The port is taken from -Dled.port, or 5000 when that property is unset.
		StaticClass.PORT = Integer.getInteger("led.port", 5000);
		AppHost.wifi(true);
		Activity screen = AppHost.open(AppHost.splash());
		// Waits about 3 s. No connection fails nothing, it is only printed.
		for (int i = 0; i < 300 && !StaticClass.isSocet_Connect; i++)
			Thread.sleep(10);
		System.out.println("screen: " + screen.getClass().getSimpleName());
		System.out.println("isSocet_Connect: " + StaticClass.isSocet_Connect);
	}
}
